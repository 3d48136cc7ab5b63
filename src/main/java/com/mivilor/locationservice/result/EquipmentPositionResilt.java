/*
 * Gson model that adds lat and lng as strings, so callers must parse them to numbers before any
 * numeric use.
 */
package com.mivilor.locationservice.result;

import com.google.gson.annotations.SerializedName;

/**
 * 设备最新位置（gcj02 坐标，字符串）
 */
public class EquipmentPositionResilt extends BaseResult<EquipmentPositionResilt> {

    @SerializedName("lat")
    private String lat;
    @SerializedName("lng")
    private String lng;

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }
}
