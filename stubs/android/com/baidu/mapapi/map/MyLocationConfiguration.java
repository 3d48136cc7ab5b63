// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MyLocationConfiguration: how the "my
// location" dot is shown. The stand-in draws no dot, so only the colour fields the app sets are here.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {

    public enum LocationMode {
        NORMAL
    }

    public int accuracyCircleFillColor = 0x4d1f4bff;
    public int accuracyCircleStrokeColor = 0xff1f4bff;

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
    }
}
