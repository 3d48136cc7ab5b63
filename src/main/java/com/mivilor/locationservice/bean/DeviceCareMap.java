/*
 * Holds the five values of one care request and copies them into a new HashMap under the keys
 * userId, id, care, token and timestamp.
 */
package com.mivilor.locationservice.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * 关注 / 取消关注设备（1032）签名参数
 */
public class DeviceCareMap {
    private String userId;
    private String id;
    private String care;
    private String token;
    private String timestamp;

    public DeviceCareMap(String userId, String id, String care, String token, String timestamp) {
        this.userId = userId;
        this.id = id;
        this.care = care;
        this.token = token;
        this.timestamp = timestamp;
    }

    /**
     * Each call returns a fresh map. A null field still gets its key, mapped to null. HashMap
     * iteration order is unspecified, so a consumer that needs a fixed order must sort the keys
     * itself.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("id", id);
        map.put("care", care);
        map.put("token", token);
        map.put("timestamp", timestamp);
        return map;
    }
}
