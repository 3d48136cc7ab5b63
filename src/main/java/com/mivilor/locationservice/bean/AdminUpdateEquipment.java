/*
 * Carries a device's new name and note; nothing can change them after construction.
 */
package com.mivilor.locationservice.bean;

/**
 * 管理员修改了设备信息
 */
public class AdminUpdateEquipment {
    private String name;
    private String note;

    public AdminUpdateEquipment(String name, String note) {
        this.name = name;
        this.note = note;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }
}
