// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MyLocationConfiguration: how the "my
// location" dot is shown (mode, direction, icon, accuracy circle colours).
package com.baidu.mapapi.map;

public class MyLocationConfiguration {

    public enum LocationMode {
        NORMAL, FOLLOWING, COMPASS
    }

    public final LocationMode locationMode;
    public final boolean enableDirection;
    public final BitmapDescriptor customMarker;
    public int accuracyCircleFillColor = 0x4d1f4bff;
    public int accuracyCircleStrokeColor = 0xff1f4bff;

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
        this.locationMode = mode == null ? LocationMode.NORMAL : mode;
        this.enableDirection = enableDirection;
        this.customMarker = customMarker;
    }
}
