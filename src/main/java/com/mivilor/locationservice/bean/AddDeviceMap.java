/*
 * Holds the values of one add-device request and turns them into a parameter map keyed by the same
 * names the fields have.
 */
package com.mivilor.locationservice.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加设备（1011）签名参数
 */
public class AddDeviceMap {
    private String userId;
    private String eqmtName;
    private String imei;
    private String password;
    private String note;
    private String token;
    private String timestamp;

    public AddDeviceMap(String userId, String eqmtName, String imei, String password, String note, String token, String timestamp) {
        this.userId = userId;
        this.eqmtName = eqmtName;
        this.imei = imei;
        this.password = password;
        this.note = note;
        this.token = token;
        this.timestamp = timestamp;
    }

    /**
     * Each call builds a new HashMap with all seven keys, null values included; HashMap gives no
     * key order, so any caller that needs a fixed order must sort.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("eqmtName", eqmtName);
        map.put("imei", imei);
        map.put("password", password);
        map.put("note", note);
        map.put("token", token);
        map.put("timestamp", timestamp);
        return map;
    }
}
