// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapPoi: a named place of the base map that
// was tapped. This stand-in draws no base map, so it has no places to report.
package com.baidu.mapapi.map;

public final class MapPoi {

    private MapPoi() {
    }
}
