/*
 * Keeps the phone, code, password and timestamp of a sign-up request and copies them into a
 * HashMap keyed by those names.
 */
package com.mivilor.locationservice.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册（1002）签名参数
 */
public class RegisterMap {
    private String phone;
    private String code;
    private String password;
    private String timestamp;

    public RegisterMap(String phone, String code, String password, String timestamp) {
        this.phone = phone;
        this.code = code;
        this.password = password;
        this.timestamp = timestamp;
    }

    /**
     * All four values are put in as given, with no trimming or validation. Each call returns a new
     * map.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        map.put("password", password);
        map.put("timestamp", timestamp);
        return map;
    }
}
