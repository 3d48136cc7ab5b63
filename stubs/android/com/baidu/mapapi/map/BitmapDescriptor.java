// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.BitmapDescriptor: the image of a marker,
// a drawable resource (not loaded) or a bitmap taken of a view.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
