/*
 * Feeds a ListView of linked devices, each row showing a name and a note plus an action bar with
 * modify and remove that opens for one chosen row. showPositin picks that row: it is set through
 * setShowPositin and compared with each position in getView, and -3 collapses every row. Modify
 * collapses all bars and opens AlterEquipmentActivity with the device's fields; remove posts the
 * device id on the default EventBus. Rows are reused with a BaseHoler kept in the view's tag.
 */
package com.mivilor.locationservice.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivilor.locationservice.R;
import com.mivilor.locationservice.activity.AlterEquipmentActivity;
import com.mivilor.locationservice.activity.EquipmentActiviy;
import com.mivilor.locationservice.result.DevicelistResult;
import com.mivilor.locationservice.utils.AnimationUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EquipmentAdapter extends BaseAdapter {

    /**
     * The given list is kept by reference, so getCount and getView follow what the owner puts in
     * it, once notifyDataSetChanged makes the ListView redraw.
     */
    private final List<DevicelistResult.UserLinkEqmtListOut> data;
    //展开操作栏的条目下标,-3 表示全部隐藏
    public int showPositin = -1;
    public EquipmentAdapter(List<DevicelistResult.UserLinkEqmtListOut> data) {
        this.data=data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup viewGroup) {
        BaseHoler holder  ;
        // A row is inflated and bound only when the ListView offers no recycled view; otherwise
        // the holder in the tag already points at that row's views.
        if (convertView == null) {
            holder=new BaseHoler();
            convertView=View.inflate(viewGroup.getContext(), R.layout.equipment_item,null);
            holder.setConvertView(convertView);
            convertView.setTag(holder);
        }else {
            holder = (BaseHoler) convertView.getTag();
        }
        // Trace with showPositin 2: row 2 with its bar gone shows it with the moveToViewLeft
        // animation. Row 2 with the bar already showing fails the first test and is not -3, so it
        // animates right and hides. Every other row hides, animating only if its recycled view
        // still showed a bar. With -3, all rows hide at once without animation.
        if (showPositin==position&&holder.equipmentChange.getVisibility()==View.GONE)
        {
            holder.equipmentChange.setVisibility(View.VISIBLE);
            holder.equipmentChange.setAnimation(AnimationUtil.moveToViewLeft());
        }else if (showPositin==-3){
            holder.equipmentChange.setVisibility(View.GONE);
        }else
        {
          if (holder.equipmentChange.getVisibility()==View.VISIBLE)
          {
              holder.equipmentChange.setAnimation(AnimationUtil.moveToViewRight());
          }
            holder.equipmentChange.setVisibility(View.GONE);
        }
        holder.mDeviceName.setText(viewGroup.getContext().getString(R.string.equipment_name)+data.get(position).getName());
        holder.mDeviceNote.setText(viewGroup.getContext().getString(R.string.other_information)+data.get(position).getNote());

        //进入修改设备页面
        holder.modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAlterActivity(viewGroup.getContext(), data.get(position));
            }
        });
        //请求删除事件
        holder.remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event object is the id alone, so an EventBus subscriber receives it by the
                // id's type.
                EventBus.getDefault().post(data.get(position).getId());
            }
        });
        return convertView;
    }


    public class BaseHoler{
        private View convertView;
        @BindView(R.id.equipment_change)
        LinearLayout equipmentChange;
        @BindView(R.id.remove)
        TextView remove;
        @BindView(R.id.modify)
        TextView modify;
        @BindView(R.id.device_name)
        TextView mDeviceName;
        @BindView(R.id.device_note)
        TextView mDeviceNote;
        public BaseHoler() {
        }

        public void setConvertView(View convertView) {
            this.convertView = convertView;
            ButterKnife.bind(this,convertView);
        }
    }

    /**
     * 启动活动,只传递数据
     */
    private void startAlterActivity(Context context, DevicelistResult.UserLinkEqmtListOut out) {
        // Collapses all bars, resets the activity's static showPosition to -1 and redraws before
        // leaving, so the list returns with no row expanded; a null item does nothing.
        if (out!=null) {
            //隐藏所有条目的操作栏
            setShowPositin(-3);

            EquipmentActiviy.showPosition = -1;
            notifyDataSetChanged();
            Intent intent = new Intent(context, AlterEquipmentActivity.class);
            intent.putExtra("name", out.getName());
            intent.putExtra("note", out.getNote());
            intent.putExtra("id",out.getId());
            context.startActivity(intent);
        }
    }

    /**
     * 传递点击的条目的下标，用来设置是否展示条目下面字条
     * @param position
     */
    public void setShowPositin(int position){
        this.showPositin=position;
    }
}
