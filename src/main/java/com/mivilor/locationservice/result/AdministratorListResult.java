package com.mivilor.locationservice.result;

import com.google.gson.annotations.SerializedName;

/**
 * 管理设备列表（全部 / 关注）
 */
public class AdministratorListResult extends BaseResult<AdministratorListResult> {

    @SerializedName("count")
    private String count;//总条数
    @SerializedName("adminListMessages")
    private AdminListMessage[] adminListMessages;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public AdminListMessage[] getAdminListMessages() {
        return adminListMessages;
    }

    public void setAdminListMessages(AdminListMessage[] adminListMessages) {
        this.adminListMessages = adminListMessages;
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

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImei() {
            return imei;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getCare() {
            return care;
        }

        public void setCare(String care) {
            this.care = care;
        }
    }
}
