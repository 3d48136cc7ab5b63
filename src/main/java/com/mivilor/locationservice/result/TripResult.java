/*
 * Gson model for the trip list: a string total count and an array of TripList entries, each with
 * an id, start and end times, and start and end points.
 */
package com.mivilor.locationservice.result;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 行程订单列表
 */
public class TripResult extends BaseResult<TripResult> {

    @SerializedName("count")
    private String count;//总条数
    @SerializedName("list")
    private TripList[] list;

    public String getCount() {
        return count;
    }

    public TripList[] getList() {
        return list;
    }

    /**
     * Serializable and holding only String and String[] fields, so one trip can be passed whole in
     * a Bundle.
     */
    public static class TripList implements Serializable {
        @SerializedName("id")
        private String id;
        @SerializedName("dateFrom")
        private String dateFrom;//开始时间（秒）
        @SerializedName("dateTo")
        private String dateTo;//结束时间（秒）
        /**
         * Longitude is at index 0 and latitude at index 1, the reverse of the lat, lng order used
         * elsewhere, so swap them when building a map point.
         */
        @SerializedName("stPoint")
        private String[] stPoint;//起点 [lng, lat]
        @SerializedName("endPoint")
        private String[] endPoint;//终点 [lng, lat]

        public String getId() {
            return id;
        }

        public String getDateFrom() {
            return dateFrom;
        }

        public String getDateTo() {
            return dateTo;
        }

        public String[] getStPoint() {
            return stPoint;
        }

        public String[] getEndPoint() {
            return endPoint;
        }
    }
}
