// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.OverlayOptions: what an overlay is made
// from; BaiduMap.addOverlay builds the overlay from it.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay createOverlay();
}
