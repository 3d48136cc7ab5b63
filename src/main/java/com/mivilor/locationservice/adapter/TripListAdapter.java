/*
 * Lists trips by showing each trip's start time formatted as a day. Through
 * SimpleListAdapter.getView, createHolder inflates a triplist_item row, and bindHolder parses the
 * trip's dateFrom string into a long and passes it to Utils.formatTimeDay.
 */
package com.mivilor.locationservice.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivilor.locationservice.R;
import com.mivilor.locationservice.result.TripResult;
import com.mivilor.locationservice.utils.Utils;
import com.zhy.autolayout.utils.AutoUtils;

public class TripListAdapter extends SimpleListAdapter<TripResult.TripList> {

    @Override
    public RecyclerView.ViewHolder createHolder(LayoutInflater inflater) {
        return new TripViewHolder(inflater.inflate(R.layout.triplist_item, null, false));
    }

    @Override
    public void bindHolder(RecyclerView.ViewHolder holder, int position) {
        TripResult.TripList tripList = get(position);
        TripViewHolder vh = (TripViewHolder) holder;
        // A null or empty dateFrom falls back to "0", so Long.parseLong gets a number and the row
        // shows whatever formatTimeDay returns for 0.
        String dateFrom = "0";
        if (tripList.getDateFrom() != null && !"".equals(tripList.getDateFrom())) {
            dateFrom = tripList.getDateFrom();
        }
        vh.tripDate.setText(Utils.formatTimeDay(Long.parseLong(dateFrom)));
    }
    static class TripViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.trip_date)
        TextView tripDate;

        public TripViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.autoSize(itemView);
        }
    }
}
