// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.InfoWindow: a view shown over a point of
// the map. The stand-in draws nothing, so it keeps nothing.
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {

    public InfoWindow(View view, LatLng position, int yOffset) {
    }
}
