/*
 * Keeps the user id, device id, token and timestamp of a service period request and copies them
 * into a HashMap keyed by the field names.
 */
package com.mivilor.locationservice.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * 设备服务期（1023）签名参数
 */
public class SimLifeMap {
    private String userId;
    private String id;
    private String token;
    private String timestamp;

    public SimLifeMap(String userId, String id, String token, String timestamp) {
        this.userId = userId;
        this.id = id;
        this.token = token;
        this.timestamp = timestamp;
    }

    /**
     * The key set matches the unlock and bicycle query maps. Each call returns a new map.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("id", id);
        map.put("token", token);
        map.put("timestamp", timestamp);
        return map;
    }
}
