/*
 * Keeps only a token and a timestamp, with no user id, and copies them into a HashMap under those
 * two keys.
 */
package com.mivilor.locationservice.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * 充值套餐列表（1026）签名参数
 */
public class RechargeList {
    private String token;
    private String timestamp;

    public RechargeList(String token, String timestamp) {
        this.token = token;
        this.timestamp = timestamp;
    }

    /**
     * Returns a fresh two-entry map on each call. Null values keep their keys.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("timestamp", timestamp);
        return map;
    }
}
