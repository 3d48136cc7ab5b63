/*
 * Gson model for a track query: an array of points, each with latitude, longitude, stay time and
 * time stamp, all held as strings.
 */
package com.mivilor.locationservice.result;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 轨迹坐标点
 */
public class QueryTrajectoryResult extends BaseResult<QueryTrajectoryResult> {

    @SerializedName("queryTrajectoryLists")
    private QueryTrajectoryList[] queryTrajectoryLists;

    public QueryTrajectoryList[] getQueryTrajectoryLists() {
        return queryTrajectoryLists;
    }

    /**
     * Serializable and holding only String fields, so a whole point can be passed through a Bundle
     * or saved with Java serialization.
     */
    public static class QueryTrajectoryList implements Serializable {
        @SerializedName("lat")
        private String lat;
        @SerializedName("lng")
        private String lng;
        /**
         * Seconds as a String, so parse it before summing; for example, "90" means a stop of 1.5
         * minutes.
         */
        @SerializedName("t")
        private String t;//停留时间（秒）
        @SerializedName("time")
        private String time;

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public String getT() {
            return t;
        }

        public String getTime() {
            return time;
        }
    }
}
