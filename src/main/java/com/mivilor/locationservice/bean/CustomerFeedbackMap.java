/*
 * Holds one feedback message with the user id, token and timestamp and returns them as a four-key
 * parameter map.
 */
package com.mivilor.locationservice.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * 客户反馈（1022）签名参数
 */
public class CustomerFeedbackMap {
    private String userId;
    private String feedback;
    private String token;
    private String timestamp;

    public CustomerFeedbackMap(String userId, String feedback, String token, String timestamp) {
        this.userId = userId;
        this.feedback = feedback;
        this.token = token;
        this.timestamp = timestamp;
    }

    /**
     * A new HashMap is built per call; the feedback text is put unchanged, whatever its length.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("feedback", feedback);
        map.put("token", token);
        map.put("timestamp", timestamp);
        return map;
    }
}
