/*
 * Keeps the user id, token and timestamp of an avatar upload and copies them into a HashMap keyed
 * by those three names.
 */
package com.mivilor.locationservice.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * 上传头像（1008）签名参数，头像内容不参与签名
 */
public class UploadAvatarMap {
    private String userId;
    private String token;
    private String timestamp;

    public UploadAvatarMap(String userId, String token, String timestamp) {
        this.userId = userId;
        this.token = token;
        this.timestamp = timestamp;
    }

    /**
     * The map holds only these three values. Each call builds a new one.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("token", token);
        map.put("timestamp", timestamp);
        return map;
    }
}
