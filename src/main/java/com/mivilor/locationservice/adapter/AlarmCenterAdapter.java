/*
 * Shows alarm records in a RecyclerView list through the createHolder and bindHolder hooks of
 * SimpleListAdapter. createHolder inflates one alarm row and wraps it in AlarmCenterHolder, whose
 * constructor binds the four views. bindHolder then fills them from the record at the position,
 * choosing the icon and label by the record's type.
 */
package com.mivilor.locationservice.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivilor.locationservice.R;
import com.mivilor.locationservice.result.AlarmCenterResult;
import com.mivilor.locationservice.utils.Utils;
import com.zhy.autolayout.utils.AutoUtils;

public class AlarmCenterAdapter extends SimpleListAdapter<AlarmCenterResult.AlarmCenterList> {
    static class AlarmCenterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_type)
        ImageView mImageType;
        @BindView(R.id.text_equipmentname)
        TextView mEquipmentName;
        @BindView(R.id.text_type)
        TextView mTextType;
        @BindView(R.id.text_time)
        TextView mTime;
        public AlarmCenterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // AutoUtils adjusts the inflated row's sizes after the views are bound.
            AutoUtils.autoSize(itemView);
        }
    }
    @Override
    public RecyclerView.ViewHolder createHolder(LayoutInflater inflater) {
        // Inflated with no parent, so the row is not attached here; the RecyclerView adds it
        // later.
        View view = inflater.inflate(R.layout.alarmcenter_item,null,false);
        return new AlarmCenterHolder(view);
    }

    @Override
    public void bindHolder(RecyclerView.ViewHolder holder, int position) {
        AlarmCenterResult.AlarmCenterList list= get(position);
        AlarmCenterHolder alarmCenterHolder = (AlarmCenterHolder) holder;
        // Only the exact string "01" selects the power failure icon and label; any other type, for
        // example "02" or "1", falls to the bottom_electric branch. Both branches set every view,
        // since a recycled holder still shows its previous record.
        if (list.getType().equals("01"))
        {
            alarmCenterHolder.mImageType.setImageResource(R.mipmap.power_failure);
            alarmCenterHolder.mTextType.setText(R.string.power_failure);
            alarmCenterHolder.mEquipmentName.setText(list.getName());
            alarmCenterHolder.mTime.setText(Utils.formatTime(list.getDate()));
        }else
        {
            alarmCenterHolder.mImageType.setImageResource(R.mipmap.bottom_electric);
            alarmCenterHolder.mTextType.setText(R.string.bottom_electric);
            alarmCenterHolder.mEquipmentName.setText(list.getName());
            alarmCenterHolder.mTime.setText(Utils.formatTime(list.getDate()));
        }
    }
}
