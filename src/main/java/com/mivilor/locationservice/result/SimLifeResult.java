/*
 * Gson model with a numeric type flag and a long expiry date; missing fields parse to 0.
 */
package com.mivilor.locationservice.result;

import com.google.gson.annotations.SerializedName;

/**
 * 设备服务期
 */
public class SimLifeResult extends BaseResult<SimLifeResult> {

    @SerializedName("type")
    private int type;//1 有到期时间
    @SerializedName("date")
    private long date;//到期时间

    public int getType() {
        return type;
    }

    public long getDate() {
        return date;
    }
}
