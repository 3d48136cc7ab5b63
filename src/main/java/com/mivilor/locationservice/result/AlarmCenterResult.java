/*
 * Gson model for the alarm list response: a string total count and an array of AlarmCenterList
 * entries, each with a type code, a name and a numeric date.
 */
package com.mivilor.locationservice.result;

import com.google.gson.annotations.SerializedName;

/**
 * 报警信息列表
 */
public class AlarmCenterResult extends BaseResult<AlarmCenterResult> {

    @SerializedName("count")
    private String count;//总条数
    /**
     * Null, not empty, when the JSON lacks the list field.
     */
    @SerializedName("list")
    private AlarmCenterList[] list;

    public String getCount() {
        return count;
    }

    public AlarmCenterList[] getList() {
        return list;
    }

    public static class AlarmCenterList {
        @SerializedName("type")
        private String type;//01 断电
        @SerializedName("name")
        private String name;
        /**
         * Parsed as a long, so a missing value becomes 0 rather than null.
         */
        @SerializedName("date")
        private long date;

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public long getDate() {
            return date;
        }
    }
}
