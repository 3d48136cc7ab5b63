/*
 * Holds the values of one device edit, the new name and note for a user's device entry, and turns
 * them into a parameter map.
 */
package com.mivilor.locationservice.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改设备（1012 / 管理员 1033）签名参数
 */
public class AlterDeviceMap {
    private String userId;
    private String userEqmtId;
    private String newEqmtName;
    private String newNote;
    private String token;
    private String timestamp;

    public AlterDeviceMap(String userId, String userEqmtId, String newEqmtName, String newNote, String token, String timestamp) {
        this.userId = userId;
        this.userEqmtId = userEqmtId;
        this.newEqmtName = newEqmtName;
        this.newNote = newNote;
        this.token = token;
        this.timestamp = timestamp;
    }

    /**
     * A new map is built on each call with all six keys; a null name or note is put as a null
     * value, not left out.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("userEqmtId", userEqmtId);
        map.put("newEqmtName", newEqmtName);
        map.put("newNote", newNote);
        map.put("token", token);
        map.put("timestamp", timestamp);
        return map;
    }
}
