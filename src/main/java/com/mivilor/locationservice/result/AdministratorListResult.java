/*
 * Gson model for an administrator device list response. BaseResult supplies result and data, and
 * this class adds the total count and an array of AdminListMessage entries, each naming one device
 * by id, name, IMEI and note, with a care flag.
 */
package com.mivilor.locationservice.result;

import com.google.gson.annotations.SerializedName;

/**
 * 管理设备列表（全部 / 关注）
 */
public class AdministratorListResult extends BaseResult<AdministratorListResult> {

    /**
     * Kept as a String, so callers must parse it before doing arithmetic; if the JSON has no count
     * it stays null.
     */
    @SerializedName("count")
    private String count;//总条数
    /**
     * Null, not an empty array, when the field is missing.
     */
    @SerializedName("adminListMessages")
    private AdminListMessage[] adminListMessages;

    public String getCount() {
        return count;
    }

    public AdminListMessage[] getAdminListMessages() {
        return adminListMessages;
    }

    public static class AdminListMessage {
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("imei")
        private String imei;
        @SerializedName("note")
        private String note;
        @SerializedName("care")
        private String care;//1 已关注 0 未关注

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImei() {
            return imei;
        }

        public String getNote() {
            return note;
        }

        public String getCare() {
            return care;
        }

        /**
         * This is the only setter, so the care flag can be changed locally, for example from "0"
         * to "1", without reparsing the list.
         */
        public void setCare(String care) {
            this.care = care;
        }
    }
}
