/*
 * Backs a RecyclerView of linked devices through SimpleListAdapter, using the same equipment_item
 * row that EquipmentAdapter shows in a ListView. createHolder inflates that row and wraps it in
 * EqViewHolder, which binds its five views in its constructor.
 */
package com.mivilor.locationservice.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivilor.locationservice.R;
import com.mivilor.locationservice.result.DevicelistResult;

public class EqAdapter  extends SimpleListAdapter<DevicelistResult.UserLinkEqmtListOut>{
   static class  EqViewHolder extends RecyclerView.ViewHolder{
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
       public EqViewHolder(View itemView) {
           super(itemView);
           ButterKnife.bind(this,itemView);
       }
    }
    @Override
    public RecyclerView.ViewHolder createHolder(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.equipment_item,null,false);
        return new EqViewHolder(view);
    }

    @Override
    public void bindHolder(RecyclerView.ViewHolder holder, int position) {

        // Fetches the device at the position and casts the holder; the cast requires that the
        // holder came from createHolder above.
        DevicelistResult.UserLinkEqmtListOut out = get(position);
        EqViewHolder eqViewHolder = (EqViewHolder)holder;
    }
}
