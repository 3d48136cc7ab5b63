/*
 * Keeps the username, password and timestamp of a login request and copies them into a HashMap
 * keyed by those names.
 */
package com.mivilor.locationservice.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录（1001）签名参数
 */
public class LoginMap {
    private String username;
    private String password;
    private String timestamp;

    public LoginMap(String username, String password, String timestamp) {
        this.username = username;
        this.password = password;
        this.timestamp = timestamp;
    }

    /**
     * The password value is put into the map exactly as passed to the constructor. Each call
     * returns a new map.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("username", username);
        map.put("password", password);
        map.put("timestamp", timestamp);
        return map;
    }
}
