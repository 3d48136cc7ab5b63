/*
 * Holds a user id, a new password and a timestamp and returns them as a three-key parameter map.
 */
package com.mivilor.locationservice.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改登录密码（1005）签名参数
 */
public class AlertPasswordMap {
    private String userId;
    private String newPass;
    private String timestamp;

    public AlertPasswordMap(String userId, String newPass, String timestamp) {
        this.userId = userId;
        this.newPass = newPass;
        this.timestamp = timestamp;
    }

    /**
     * Only userId, newPass and timestamp are put, so the map has no token key.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("newPass", newPass);
        map.put("timestamp", timestamp);
        return map;
    }
}
