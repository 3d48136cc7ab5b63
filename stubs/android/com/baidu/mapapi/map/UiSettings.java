// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.UiSettings: which map gestures are on. The
// stand-in takes no gestures but taps, so nothing is kept.
package com.baidu.mapapi.map;

public final class UiSettings {

    UiSettings() {
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }
}
