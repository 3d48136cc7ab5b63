/*
 * Gson model for the details of one trip. duration arrives as an int, while distance and speed
 * stay strings.
 */
package com.mivilor.locationservice.result;

import com.google.gson.annotations.SerializedName;

/**
 * 行程订单详情
 */
public class TripOrderDetailResult extends BaseResult<TripOrderDetailResult> {

    @SerializedName("imei")
    private String imei;
    @SerializedName("name")
    private String name;
    /**
     * Whole seconds; for example, 3725 is 1 h 2 min 5 s. A missing field gives 0.
     */
    @SerializedName("duration")
    private int duration;//秒
    @SerializedName("distance")
    private String distance;//米
    @SerializedName("speed")
    private String speed;

    public String getImei() {
        return imei;
    }

    public String getName() {
        return name;
    }

    public int getDuration() {
        return duration;
    }

    public String getDistance() {
        return distance;
    }

    public String getSpeed() {
        return speed;
    }
}
