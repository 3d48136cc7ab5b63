/*
 * Lists devices with a name, an IMEI and a follow toggle. bindHolder prefixes the name and IMEI
 * with localized labels taken from the application context and styles the toggle from the item's
 * care value. It also attaches a click listener that posts a FollowEquipment event on the default
 * EventBus instead of changing the item. The event carries the requested care value, the item id
 * and the row position.
 */
package com.mivilor.locationservice.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivilor.locationservice.R;
import com.mivilor.locationservice.application.DIApplication;
import com.mivilor.locationservice.bean.FollowEquipment;
import com.mivilor.locationservice.result.AdministratorListResult;
import com.zhy.autolayout.utils.AutoUtils;

import org.greenrobot.eventbus.EventBus;

public class WholeListAdapter extends SimpleListAdapter<AdministratorListResult.AdminListMessage>{

    @Override
    public RecyclerView.ViewHolder createHolder(LayoutInflater inflater) {
        return new WholeLisViewHolder(inflater.inflate(R.layout.admin_fragment, null, false));
    }

    @Override
    public void bindHolder(RecyclerView.ViewHolder holder, int position) {
        AdministratorListResult.AdminListMessage adminListMessage = get(position);
        WholeLisViewHolder vh = (WholeLisViewHolder) holder;
        vh.mDeviceName.setText(DIApplication.getContext().getString(R.string.equipment_name)+adminListMessage.getName());
        vh.mDeviceNote.setText(DIApplication.getContext().getString(R.string.other_information)+adminListMessage.getImei());
        // A care of "0" styles the toggle as follow; any other value, such as "1", styles it as
        // abolish concern. Both branches set the text, colour and background, so a recycled row
        // never keeps the other state.
        if (adminListMessage.getCare().equals("0")){
            vh.mTextViewFollow.setText(DIApplication.getContext().getString(R.string.follow));
            vh.mTextViewFollow.setTextColor(DIApplication.getContext().getResources().getColor(R.color.circle_color));
            vh.mTextViewFollow.setBackground(DIApplication.getContext().getResources().getDrawable(R.drawable.follow_selector));
        }else {
            vh.mTextViewFollow.setText(DIApplication.getContext().getString(R.string.abolish_concern));
            vh.mTextViewFollow.setTextColor(DIApplication.getContext().getResources().getColor(R.color.adminstrator));
            vh.mTextViewFollow.setBackground(DIApplication.getContext().getResources().getDrawable(R.drawable.abolish_concern));
        }
        // Each bind sets a new listener that replaces the previous one, so a recycled row posts
        // for its current item and position.
        vh.mTextViewFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String care = "";
                // The posted value is the opposite of the current care: "0" becomes "1", and
                // anything else becomes "0". The item's care is not changed here, so the toggle's
                // look changes only when the row is bound again with new data.
                if (adminListMessage.getCare().equals("0")){
                    care = "1";
                }else {
                    care = "0";
                }
                EventBus.getDefault().post(new FollowEquipment(care,adminListMessage.getId(),position));
            }
        });
    }

    static class WholeLisViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.textview_follow)
        TextView mTextViewFollow;
        @BindView(R.id.device_name)
        TextView mDeviceName;
        @BindView(R.id.device_note)
        TextView mDeviceNote;

        public WholeLisViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.autoSize(itemView);
        }
    }
}
