// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.Overlay: something a BaiduMap holds
// (marker or polyline); its z-index orders it among the others.
package com.baidu.mapapi.map;

public abstract class Overlay {
    int zIndex;
}
