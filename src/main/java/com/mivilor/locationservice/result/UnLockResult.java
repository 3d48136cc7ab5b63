/*
 * Gson model that adds the routeId string to the BaseResult envelope; it is null when absent.
 */
package com.mivilor.locationservice.result;

import com.google.gson.annotations.SerializedName;

/**
 * 开锁结果，routeId 为本次行程号
 */
public class UnLockResult extends BaseResult<UnLockResult> {

    @SerializedName("routeId")
    private String routeId;

    public String getRouteId() {
        return routeId;
    }
}
