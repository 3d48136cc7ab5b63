/*
 * Carries the new name and note of a device after an edit. Both are set once in the constructor
 * and read through getters.
 */
package com.mivilor.locationservice.bean;

/**
 * 设备信息已修改
 */
public class UpdateEquipment {
    private String name;
    private String note;

    public UpdateEquipment(String name, String note) {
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
