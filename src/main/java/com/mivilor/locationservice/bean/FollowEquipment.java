/*
 * Carries one care toggle from a device list: the care value, the equipment id and the int
 * position of the row. All three are set once in the constructor and read through getters.
 */
package com.mivilor.locationservice.bean;

/**
 * 全部设备列表中点击关注 / 取消关注
 */
public class FollowEquipment {
    private String care;
    private String equipmentId;
    private int position;

    public FollowEquipment(String care, String equipmentId, int position) {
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
