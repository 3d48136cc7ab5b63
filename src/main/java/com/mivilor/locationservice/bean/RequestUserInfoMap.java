/*
 * Keeps the user id, token and timestamp of a user detail request and copies them into a HashMap
 * keyed by those three names.
 */
package com.mivilor.locationservice.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户详细信息（1009）签名参数
 */
public class RequestUserInfoMap {
    private String userId;
    private String token;
    private String timestamp;

    public RequestUserInfoMap(String userId, String token, String timestamp) {
        this.userId = userId;
        this.token = token;
        this.timestamp = timestamp;
    }

    /**
     * Builds a new map on every call. A null field becomes a null value under its key.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("token", token);
        map.put("timestamp", timestamp);
        return map;
    }
}
