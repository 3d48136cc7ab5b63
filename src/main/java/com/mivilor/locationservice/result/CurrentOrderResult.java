/*
 * Gson model that adds a single routeId string to the BaseResult envelope; a missing field leaves
 * it null.
 */
package com.mivilor.locationservice.result;

import com.google.gson.annotations.SerializedName;

/**
 * 当前订单，routeId 为空表示车辆未在使用
 */
public class CurrentOrderResult extends BaseResult<CurrentOrderResult> {

    @SerializedName("routeId")
    private String routeId;

    public String getRouteId() {
        return routeId;
    }
}
