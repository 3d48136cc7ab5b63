/*
 * Keeps the user id, route id, token and timestamp of one route request and copies them into a
 * HashMap keyed by the field names.
 */
package com.mivilor.locationservice.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * 锁车（1016）、行程订单详情（1018）签名参数
 */
public class LockMap {
    private String userId;
    private String routeId;
    private String token;
    private String timestamp;

    public LockMap(String userId, String routeId, String token, String timestamp) {
        this.userId = userId;
        this.routeId = routeId;
        this.token = token;
        this.timestamp = timestamp;
    }

    /**
     * Unlike the device requests, the id goes out under routeId, not id. Each call builds a new
     * map.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("routeId", routeId);
        map.put("token", token);
        map.put("timestamp", timestamp);
        return map;
    }
}
