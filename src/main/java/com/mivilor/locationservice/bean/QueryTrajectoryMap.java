/*
 * Keeps the user id, device id, a start and end value, token and timestamp of a track query and
 * copies them into a HashMap.
 */
package com.mivilor.locationservice.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * 查询轨迹坐标点（1034）签名参数
 */
public class QueryTrajectoryMap {
    private String userId;
    private String id;
    private String st;
    private String end;
    private String token;
    private String timestamp;

    public QueryTrajectoryMap(String userId, String id, String st, String end, String token, String timestamp) {
        this.userId = userId;
        this.id = id;
        this.st = st;
        this.end = end;
        this.token = token;
        this.timestamp = timestamp;
    }

    /**
     * The st and end strings go out unchanged under the keys st and end. Nothing here checks their
     * format or that st comes before end. Each call builds a new map.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("id", id);
        map.put("st", st);
        map.put("end", end);
        map.put("token", token);
        map.put("timestamp", timestamp);
        return map;
    }
}
