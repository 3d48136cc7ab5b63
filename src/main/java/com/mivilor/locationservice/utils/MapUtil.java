package com.mivilor.locationservice.utils;

import com.baidu.mapapi.model.LatLng;

/**
 * 轨迹服务坐标与地图坐标的转换。
 */
public class MapUtil {

    /**
     * A trace service point -> a map LatLng with the same latitude and longitude.
     */
    public static LatLng convertTrace2Map(com.baidu.trace.model.LatLng traceLatLng) {
        return new LatLng(traceLatLng.getLatitude(), traceLatLng.getLongitude());
    }
}
