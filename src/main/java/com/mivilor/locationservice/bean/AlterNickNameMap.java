/*
 * Holds the values of one nickname change and returns them as a four-key parameter map keyed by
 * field name.
 */
package com.mivilor.locationservice.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改昵称（1007）签名参数
 */
public class AlterNickNameMap {
    private String userId;
    private String newNickname;
    private String token;
    private String timestamp;

    public AlterNickNameMap(String userId, String newNickname, String token, String timestamp) {
        this.userId = userId;
        this.newNickname = newNickname;
        this.token = token;
        this.timestamp = timestamp;
    }

    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        // The key is newNickname, not nickname, matching the field; any null value is still put.
        map.put("newNickname", newNickname);
        map.put("token", token);
        map.put("timestamp", timestamp);
        return map;
    }
}
