/*
 * Holds the values of one phone-number change, including code, and returns them as a five-key
 * parameter map keyed by field name.
 */
package com.mivilor.locationservice.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * 更换手机（1006）签名参数
 */
public class AlterMobileMap {
    private String userId;
    private String code;
    private String newPhone;
    private String token;
    private String timestamp;

    public AlterMobileMap(String userId, String code, String newPhone, String token, String timestamp) {
        this.userId = userId;
        this.code = code;
        this.newPhone = newPhone;
        this.token = token;
        this.timestamp = timestamp;
    }

    /**
     * Each call builds a new HashMap, so changes to a returned map never reach this object or
     * later maps.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("code", code);
        map.put("newPhone", newPhone);
        map.put("token", token);
        map.put("timestamp", timestamp);
        return map;
    }
}
