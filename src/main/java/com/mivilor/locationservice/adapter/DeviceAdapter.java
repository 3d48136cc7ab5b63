/*
 * Lists devices by name in a RecyclerView through SimpleListAdapter's hooks and flags those whose
 * status is "B". createHolder inflates a device row and binds its two views; bindHolder sets the
 * name and toggles the device_use view.
 */
package com.mivilor.locationservice.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivilor.locationservice.R;
import com.mivilor.locationservice.result.DevicelistResult;

public class DeviceAdapter  extends SimpleListAdapter<DevicelistResult.UserLinkEqmtListOut> {
    static class DeviceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.device_name)
        TextView mDeviceName;
        @BindView(R.id.device_use)
        TextView mDeviceUse;
        public DeviceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    @Override
    public RecyclerView.ViewHolder createHolder(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.device_name,null,false);
        return new DeviceViewHolder(view);
    }

    @Override
    public void bindHolder(RecyclerView.ViewHolder holder, int position) {
            DevicelistResult.UserLinkEqmtListOut out=get(position);
            DeviceViewHolder deviceHolder= (DeviceViewHolder) holder;
            deviceHolder.mDeviceName.setText(out.getName());
            // Status "B" makes device_use visible, and any other status removes it from the layout
            // with GONE; the else branch is needed because a recycled holder may still show the
            // view from an earlier "B" device.
            if (out.getStatus().equals("B")) {
                deviceHolder.mDeviceUse.setVisibility(View.VISIBLE);
            } else {
                deviceHolder.mDeviceUse.setVisibility(View.GONE);
            }

    }
}
