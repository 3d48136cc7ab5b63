/*
 * Gson model for the user's bound-device list: an array of UserLinkEqmtListOut entries, each
 * describing one device by id, name, note, IMEI, status code and provider.
 */
package com.mivilor.locationservice.result;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 用户绑定的设备列表
 */
public class DevicelistResult extends BaseResult<DevicelistResult> {

    /**
     * Null rather than empty when the field is absent.
     */
    @SerializedName("userLinkEquipments")
    private UserLinkEqmtListOut[] userLinkEquipments;

    public UserLinkEqmtListOut[] getUserLinkEquipments() {
        return userLinkEquipments;
    }

    /**
     * Serializable and holding only String fields, so one device entry can be stored whole with
     * Java serialization, for example in a Bundle.
     */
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

        public String getName() {
            return name;
        }

        public String getNote() {
            return note;
        }

        public String getImei() {
            return imei;
        }

        public String getStatus() {
            return status;
        }

        public String getProvider() {
            return provider;
        }
    }
}
