/*
 * Holds the values of one gender change and returns them as a four-key parameter map.
 */
package com.mivilor.locationservice.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改性别（1014）签名参数
 */
public class AlterGenderMap {
    private String userId;
    /**
     * gender is a string here, so a caller holding the numeric code must convert it, for example 2
     * to "2".
     */
    private String gender;
    private String token;
    private String timestamp;

    public AlterGenderMap(String userId, String gender, String token, String timestamp) {
        this.userId = userId;
        this.gender = gender;
        this.token = token;
        this.timestamp = timestamp;
    }

    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("gender", gender);
        map.put("token", token);
        map.put("timestamp", timestamp);
        return map;
    }
}
