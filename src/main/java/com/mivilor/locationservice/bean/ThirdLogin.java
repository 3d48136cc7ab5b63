/*
 * Keeps the type, id, nickname, gender and timestamp of a third-party login and copies them into a
 * HashMap keyed by those names. No token is included.
 */
package com.mivilor.locationservice.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * 第三方登录（1025）签名参数
 */
public class ThirdLogin {
    private String type;
    private String id;
    private String nickname;
    private String gender;
    private String timestamp;

    public ThirdLogin(String type, String id, String nickname, String gender, String timestamp) {
        this.type = type;
        this.id = id;
        this.nickname = nickname;
        this.gender = gender;
        this.timestamp = timestamp;
    }

    /**
     * Nickname and gender are copied as given, so an empty or null nickname still produces its
     * key. Each call returns a new map.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("id", id);
        map.put("nickname", nickname);
        map.put("gender", gender);
        map.put("timestamp", timestamp);
        return map;
    }
}
