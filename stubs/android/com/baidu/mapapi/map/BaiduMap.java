// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.BaiduMap, the map controller of a MapView.
// It keeps the map status, overlays and listeners it is given and draws nothing; what only changes
// the drawing (map type, buildings, my-location dot, info window) is not kept.
package com.baidu.mapapi.map;

import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_NONE = 3;
    /** Size in pixels taken for a resource icon, whose image is not loaded. */
    private static final int ICON_SIZE = 48;
    /** How far in pixels a finger may move and still tap. */
    private static final int TAP_SLOP = 16;

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        boolean onMapPoiClick(MapPoi poi);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    private final UiSettings uiSettings = new UiSettings();
    private final List<Overlay> overlays = new ArrayList<>();
    /** The SDK's start: Beijing at zoom 12. */
    private MapStatus mapStatus = new MapStatus(new LatLng(39.914935, 116.403119), 12f);
    private OnMapTouchListener onMapTouchListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMapClickListener onMapClickListener;
    private OnMapLoadedCallback onMapLoadedCallback;
    private boolean loaded;
    private float downX;
    private float downY;

    BaiduMap() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapType(int mapType) {
    }

    public void setBuildingsEnabled(boolean enabled) {
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update != null) {
            mapStatus = update.applyTo(mapStatus);
        }
    }

    /** Nothing is drawn, so the animation ends at once in the new status. */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMyLocationData(MyLocationData data) {
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
    }

    /** Builds the overlay its options describe, keeps it and returns it. */
    public Overlay addOverlay(OverlayOptions options) {
        if (options == null) {
            return null;
        }
        Overlay overlay = options.createOverlay();
        overlays.add(overlay);
        return overlay;
    }

    /** Removes every overlay. */
    public void clear() {
        overlays.clear();
    }

    public void showInfoWindow(InfoWindow infoWindow) {
    }

    public void hideInfoWindow() {
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        onMapTouchListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    /** Called once, when the map has loaded (its view was first laid out with a size). */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        onMapLoadedCallback = callback;
    }

    /**
     * The MapView forwards every touch it gets, with its size. A tap (up near where it went down)
     * on a marker goes to the marker click listener, elsewhere to the map click listener with the
     * point under the finger.
     */
    void dispatchTouch(MotionEvent event, int width, int height) {
        if (onMapTouchListener != null) {
            onMapTouchListener.onTouch(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP
                && Math.abs(event.getX() - downX) < TAP_SLOP && Math.abs(event.getY() - downY) < TAP_SLOP) {
            tap(event.getX(), event.getY(), width, height);
        }
    }

    private void tap(float x, float y, int width, int height) {
        double metresPerPixel = Mercator.metresPerPixel(mapStatus.zoom);
        double centreX = Mercator.x(mapStatus.target.longitude);
        double centreY = Mercator.y(mapStatus.target.latitude);
        // The top-most marker (last added among equal z-indices) whose icon box holds the tap.
        Marker hit = null;
        for (Overlay overlay : overlays) {
            if (overlay instanceof Marker) {
                Marker marker = (Marker) overlay;
                float markerX = (float) (width / 2f + (Mercator.x(marker.position.longitude) - centreX) / metresPerPixel);
                float markerY = (float) (height / 2f - (Mercator.y(marker.position.latitude) - centreY) / metresPerPixel);
                int iconWidth = marker.icon.bitmap != null ? marker.icon.bitmap.getWidth() : ICON_SIZE;
                int iconHeight = marker.icon.bitmap != null ? marker.icon.bitmap.getHeight() : ICON_SIZE;
                float left = markerX - marker.anchorX * iconWidth;
                float top = markerY - marker.anchorY * iconHeight;
                if (x >= left && x <= left + iconWidth && y >= top && y <= top + iconHeight
                        && (hit == null || marker.zIndex >= hit.zIndex)) {
                    hit = marker;
                }
            }
        }
        if (hit != null) {
            if (onMarkerClickListener != null) {
                onMarkerClickListener.onMarkerClick(hit);
            }
        } else if (onMapClickListener != null) {
            onMapClickListener.onMapClick(Mercator.toLatLng(centreX + (x - width / 2f) * metresPerPixel,
                    centreY - (y - height / 2f) * metresPerPixel));
        }
    }

    /** The MapView reports its first layout with a size. */
    void mapLoaded() {
        if (!loaded) {
            loaded = true;
            if (onMapLoadedCallback != null) {
                onMapLoadedCallback.onMapLoaded();
            }
        }
    }

    /** The MapView is destroyed; the map lets go of everything. */
    void destroy() {
        clear();
        onMapTouchListener = null;
        onMarkerClickListener = null;
        onMapClickListener = null;
        onMapLoadedCallback = null;
    }
}
