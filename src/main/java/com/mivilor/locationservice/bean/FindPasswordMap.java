/*
 * Keeps the phone, code and timestamp of a password recovery request and copies them into a
 * HashMap keyed by those same names.
 */
package com.mivilor.locationservice.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * 找回登录密码（1004）签名参数
 */
public class FindPasswordMap {
    private String phone;
    private String code;
    private String timestamp;

    public FindPasswordMap(String phone, String code, String timestamp) {
        this.phone = phone;
        this.code = code;
        this.timestamp = timestamp;
    }

    /**
     * Returns a fresh map each time. The phone and code are passed through exactly as given.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        map.put("timestamp", timestamp);
        return map;
    }
}
