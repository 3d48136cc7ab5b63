/*
 * Plain holder for a device id and name, both fixed at construction. Unlike the result classes, it
 * has no Gson annotations and no BaseResult envelope.
 */
package com.mivilor.locationservice.result;

/**
 * 当前选中的设备（本地保存）
 */
public class EquipmentMessage {
    private String equipmentId;
    private String equipmentName;

    public EquipmentMessage(String equipmentId, String equipmentName) {
        this.equipmentId = equipmentId;
        this.equipmentName = equipmentName;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public String getEquipmentName() {
        return equipmentName;
    }
}
