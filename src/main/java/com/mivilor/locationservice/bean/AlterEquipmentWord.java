/*
 * Holds the old and new device password with the user, device id, token and timestamp, and returns
 * them as a parameter map.
 */
package com.mivilor.locationservice.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改设备密码（1028）签名参数，密码为 Base64 后的值
 */
public class AlterEquipmentWord {
    private String userId;
    private String id;
    private String oldPass;
    private String newPass;
    private String token;
    private String timestamp;

    public AlterEquipmentWord(String userId, String id, String oldPass, String newPass, String token, String timestamp) {
        this.userId = userId;
        this.id = id;
        this.oldPass = oldPass;
        this.newPass = newPass;
        this.token = token;
        this.timestamp = timestamp;
    }

    /**
     * The passwords are put exactly as passed in; no encoding happens in this class, and each call
     * gives a fresh six-key map.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("id", id);
        map.put("oldPass", oldPass);
        map.put("newPass", newPass);
        map.put("token", token);
        map.put("timestamp", timestamp);
        return map;
    }
}
