// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.PolylineOptions: the points of a Polyline.
// Nothing is drawn, so width, colour and dots are not kept.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions extends OverlayOptions {
    private List<LatLng> points;

    public PolylineOptions points(List<LatLng> points) {
        this.points = points;
        return this;
    }

    public PolylineOptions width(int width) {
        return this;
    }

    public PolylineOptions color(int color) {
        return this;
    }

    public PolylineOptions dottedLine(boolean dottedLine) {
        return this;
    }

    @Override
    Overlay createOverlay() {
        // The SDK needs at least two points for a line.
        if (points == null || points.size() < 2) {
            throw new IllegalArgumentException("when you add polyline, you must at least supply 2 points");
        }
        Polyline polyline = new Polyline();
        // A copy, as the SDK takes: the caller may change its list afterwards.
        polyline.points = new ArrayList<>(points);
        return polyline;
    }
}
