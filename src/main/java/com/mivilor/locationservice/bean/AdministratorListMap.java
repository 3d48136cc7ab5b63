/*
 * Holds the values of one device-list query, paging included, and turns them into a parameter map
 * keyed by field name.
 */
package com.mivilor.locationservice.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * 管理设备列表（全部 1030 / 关注 1031）签名参数
 */
public class AdministratorListMap {
    private String userId;
    private String page;
    private String rows;
    private String imei;
    private String token;
    private String timestamp;

    /**
     * page and rows are strings and are sent unchanged, without a number check.
     */
    public AdministratorListMap(String userId, String page, String rows, String imei, String token, String timestamp) {
        this.userId = userId;
        this.page = page;
        this.rows = rows;
        this.imei = imei;
        this.token = token;
        this.timestamp = timestamp;
    }

    /**
     * Each call returns a new map with all six keys, even those whose value is null.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("page", page);
        map.put("rows", rows);
        map.put("imei", imei);
        map.put("token", token);
        map.put("timestamp", timestamp);
        return map;
    }
}
