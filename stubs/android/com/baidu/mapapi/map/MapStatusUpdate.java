// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapStatusUpdate: a change of the map's
// status, made by MapStatusUpdateFactory and applied by BaiduMap.setMapStatus/animateMapStatus.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {
    /** Baidu's zoom levels run from 3 (whole country) to 21 (street). */
    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 21f;

    private final MapStatus status;
    private final LatLng target;
    private final LatLngBounds bounds;
    private final int width;
    private final int height;

    MapStatusUpdate(MapStatus status, LatLng target, LatLngBounds bounds, int width, int height) {
        this.status = status;
        this.target = target;
        this.bounds = bounds;
        this.width = width;
        this.height = height;
    }

    /** The status the map has after this update is applied to current. */
    MapStatus applyTo(MapStatus current) {
        LatLng newTarget = current.target;
        float newZoom = current.zoom;
        if (status != null) {
            if (status.target != null) {
                newTarget = status.target;
            }
            if (!Float.isNaN(status.zoom)) {
                newZoom = status.zoom;
            }
        }
        if (target != null) {
            newTarget = target;
        }
        if (bounds != null) {
            newTarget = bounds.getCenter();
            // The largest zoom at which the box fits into width x height pixels. No size (not laid
            // out yet) keeps the zoom.
            if (width > 0 && height > 0) {
                double spanX = Mercator.x(bounds.northeast.longitude) - Mercator.x(bounds.southwest.longitude);
                double spanY = Mercator.y(bounds.northeast.latitude) - Mercator.y(bounds.southwest.latitude);
                double metresPerPixel = Math.max(spanX / width, spanY / height);
                newZoom = metresPerPixel > 0 ? Mercator.zoomFor(metresPerPixel) : MAX_ZOOM;
            }
        }
        newZoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, newZoom));
        return new MapStatus(newTarget, newZoom);
    }
}
