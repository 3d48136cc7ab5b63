/*
 * Keeps the user id, user-equipment id, token and timestamp of a removal request and copies them
 * into a HashMap keyed by the field names.
 */
package com.mivilor.locationservice.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * 删除设备（1013）签名参数
 */
public class RemoveDeviceMap {
    private String userId;
    private String userEqmtId;
    private String token;
    private String timestamp;

    public RemoveDeviceMap(String userId, String userEqmtId, String token, String timestamp) {
        this.userId = userId;
        this.userEqmtId = userEqmtId;
        this.token = token;
        this.timestamp = timestamp;
    }

    /**
     * The device is identified under userEqmtId rather than id, unlike the other device requests.
     * Each call returns a new map.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("userEqmtId", userEqmtId);
        map.put("token", token);
        map.put("timestamp", timestamp);
        return map;
    }
}
