/*
 * Lists the devices on an admin follow list in a RecyclerView through SimpleListAdapter hooks.
 * bindHolder writes a name line and an IMEI line, each prefixed with a string resource, and wires
 * two actions. Follow posts a CancelCare event on the default EventBus carrying the item's id and
 * position, and edit opens AlterEquipmentActivity. The Context passed to the constructor launches
 * that activity, while the labels come from DIApplication.getContext().
 */
package com.mivilor.locationservice.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivilor.locationservice.R;
import com.mivilor.locationservice.activity.AlterEquipmentActivity;
import com.mivilor.locationservice.application.DIApplication;
import com.mivilor.locationservice.bean.CancelCare;
import com.mivilor.locationservice.result.AdministratorListResult;
import com.zhy.autolayout.utils.AutoUtils;

import org.greenrobot.eventbus.EventBus;

public class FollowListAdapter extends SimpleListAdapter<AdministratorListResult.AdminListMessage> {
    static class FollowLisViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.textview_edit)
        TextView mTextViewEdit;
        @BindView(R.id.textview_follow)
        TextView mTextViewFollow;
        @BindView(R.id.device_name)
        TextView mDeviceName;
        @BindView(R.id.device_note)
        TextView mDeviceNote;
        public FollowLisViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            //初始化布局
            AutoUtils.autoSize(itemView);
        }
    }
    private Context context;
    //构造函数传下上下文
    public FollowListAdapter(Context context) {
        this.context=context;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(LayoutInflater inflater) {
        // Each row uses the admin_follow_fragment layout, inflated without a parent and sized by
        // AutoUtils in the holder's constructor.
        View view = inflater.inflate(R.layout.admin_follow_fragment, null, false);
        return new FollowLisViewHolder(view);
    }

    @Override
    public void bindHolder(RecyclerView.ViewHolder holder, final int position) {
        final AdministratorListResult.AdminListMessage message = get(position);
        FollowLisViewHolder fviewHolder = (FollowLisViewHolder) holder;
        //设置名称
        fviewHolder.mDeviceName.setText(DIApplication.getContext().getString(R.string.equipment_name)+message.getName());
        //设置识别码
        fviewHolder.mDeviceNote.setText(DIApplication.getContext().getString(R.string.other_information)+message.getImei());
        //点击取消的关注
        fviewHolder.mTextViewFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured when this holder was bound, so it matches the
                // item's index as of that bind.
                EventBus.getDefault().post(new CancelCare("0", message.getId(),position));
            }
        });
        fviewHolder.mTextViewEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AlterEquipmentActivity.class);
                intent.putExtra("name", message.getName());
                // admin set to true marks this launch; EquipmentAdapter opens the same activity
                // with name, note and id but no admin extra.
                intent.putExtra("admin",true);
                intent.putExtra("note", message.getNote());
                intent.putExtra("id", message.getId());
                context.startActivity(intent);
            }
        });
    }
}
