// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.BitmapDescriptor: the image of a marker,
// a drawable resource or a bitmap taken of a view.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    final int resourceId;
    final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }
}
