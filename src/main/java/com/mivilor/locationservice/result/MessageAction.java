/*
 * Gson model for push-notification extras, not wrapped in BaseResult. The action code selects the
 * target, and url, id, imei, name and note carry what that target needs.
 */
package com.mivilor.locationservice.result;

import com.google.gson.annotations.SerializedName;

/**
 * 推送通知的附加字段：action 1 报警中心，2 消息详情（url），其他为设备详情
 */
public class MessageAction {

    /**
     * Kept as a String, so "1" and "01" are different values.
     */
    @SerializedName("action")
    private String action;
    @SerializedName("url")
    private String url;
    @SerializedName("id")
    private String id;
    @SerializedName("imei")
    private String imei;
    @SerializedName("name")
    private String name;
    @SerializedName("note")
    private String note;

    public String getAction() {
        return action;
    }

    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }

    public String getImei() {
        return imei;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }
}
