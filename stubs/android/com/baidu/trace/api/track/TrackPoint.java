// Stand-in for the Baidu trace SDK's com.baidu.trace.api.track.TrackPoint: one recorded position of
// an entity, with its time in unix seconds.
package com.baidu.trace.api.track;

import com.baidu.trace.model.LatLng;

public class TrackPoint {
    private final LatLng location;
    private final long locTime;

    public TrackPoint(LatLng location, long locTime) {
        this.location = location;
        this.locTime = locTime;
    }

    public LatLng getLocation() {
        return location;
    }

    public long getLocTime() {
        return locTime;
    }

    @Override
    public String toString() {
        return "TrackPoint [location=" + location + ", locTime=" + locTime + "]";
    }
}
