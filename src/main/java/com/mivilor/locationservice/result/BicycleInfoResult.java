/*
 * Gson model for a bicycle-info response that maps the JSON fields battery, an int, and mileage,
 * kept as a string, onto getters and setters.
 */
package com.mivilor.locationservice.result;

import com.google.gson.annotations.SerializedName;

public class BicycleInfoResult extends BaseResult<BicycleInfoResult> {

    @SerializedName("battery")
    private int battery;
    @SerializedName("mileage")
    private String mileage;

    public int getBattery() {
        return battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }
}
