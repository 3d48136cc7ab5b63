/*
 * Carries the id and display name of the device chosen for a track query. Both are set once and
 * read through getters.
 */
package com.mivilor.locationservice.bean;

/**
 * 选中要查询轨迹的设备
 */
public class QueryTrajectory {
    private String id;
    private String name;

    public QueryTrajectory(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
