/*
 * Keeps the user id, page, rows, token and timestamp of a paged list request and copies them into
 * a HashMap keyed by the field names.
 */
package com.mivilor.locationservice.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * 分页列表（行程 1017、报警 1020、消息 1029）签名参数
 */
public class RequestOrderListMap {
    private String userId;
    private String page;
    private String rows;
    private String token;
    private String timestamp;

    public RequestOrderListMap(String userId, String page, String rows, String token, String timestamp) {
        this.userId = userId;
        this.page = page;
        this.rows = rows;
        this.token = token;
        this.timestamp = timestamp;
    }

    /**
     * Page and rows are strings passed through as given. Nothing here parses them or checks that
     * they are positive, so a call with page "1" and rows "10" sends exactly those strings.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("page", page);
        map.put("rows", rows);
        map.put("token", token);
        map.put("timestamp", timestamp);
        return map;
    }
}
