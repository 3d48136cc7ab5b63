// Part of the Baidu map SDK stand-in (no counterpart in the SDK): the Web Mercator arithmetic the
// stand-in's BaiduMap and MapStatusUpdate use. At zoom z one pixel covers 2^(18 - z) metres.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

final class Mercator {
    private static final double EARTH_RADIUS = 6378137.0;

    private Mercator() {
    }

    static double x(double longitude) {
        return Math.toRadians(longitude) * EARTH_RADIUS;
    }

    static double y(double latitude) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2)) * EARTH_RADIUS;
    }

    static LatLng toLatLng(double x, double y) {
        double latitude = Math.toDegrees(2 * Math.atan(Math.exp(y / EARTH_RADIUS)) - Math.PI / 2);
        return new LatLng(latitude, Math.toDegrees(x / EARTH_RADIUS));
    }

    static double metresPerPixel(float zoom) {
        return Math.pow(2, 18 - zoom);
    }

    static float zoomFor(double metresPerPixel) {
        return (float) (18 - Math.log(metresPerPixel) / Math.log(2));
    }
}
