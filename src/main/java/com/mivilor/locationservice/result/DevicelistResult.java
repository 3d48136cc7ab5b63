package com.mivilor.locationservice.result;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 用户绑定的设备列表
 */
public class DevicelistResult extends BaseResult<DevicelistResult> {

    @SerializedName("userLinkEquipments")
    private UserLinkEqmtListOut[] userLinkEquipments;

    public UserLinkEqmtListOut[] getUserLinkEquipments() {
        return userLinkEquipments;
    }

    public void setUserLinkEquipments(UserLinkEqmtListOut[] userLinkEquipments) {
        this.userLinkEquipments = userLinkEquipments;
    }

    public static class UserLinkEqmtListOut implements Serializable {
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("note")
        private String note;
        @SerializedName("imei")
        private String imei;
        @SerializedName("status")
        private String status;//B 使用中
        @SerializedName("provider")
        private String provider;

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

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getImei() {
            return imei;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getProvider() {
            return provider;
        }

        public void setProvider(String provider) {
            this.provider = provider;
        }
    }
}
