// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.Marker: a point on the map with an icon
// and the extra data it was created with.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    LatLng position;
    BitmapDescriptor icon;
    Bundle extraInfo;
    float anchorX;
    float anchorY;

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }
}
