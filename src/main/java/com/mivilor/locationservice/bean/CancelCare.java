/*
 * Carries one un-follow action from a followed-device list: the care value, the device id and a
 * list position, all fixed at construction and read through getters.
 */
package com.mivilor.locationservice.bean;

/**
 * 关注列表中取消关注
 */
public class CancelCare {
    private String care;
    private String equipmentId;
    private int position;

    public CancelCare(String care, String equipmentId, int position) {
        this.care = care;
        this.equipmentId = equipmentId;
        this.position = position;
    }

    public String getCare() {
        return care;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public int getPosition() {
        return position;
    }
}
