// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.geocode.GeoCoder, a geocoding server.
// reverseGeoCode answers later on the main thread, through the listener, with an address made from
// the coordinates given (e.g. "北纬31.23000°, 东经121.47000°"); no point gives RESULT_NOT_FOUND.
// After destroy() nothing more is delivered.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Locale;

public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed || option == null) {
            return false;
        }
        final ReverseGeoCodeResult result;
        LatLng point = option.location;
        if (point == null) {
            result = new ReverseGeoCodeResult(null);
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result = new ReverseGeoCodeResult(String.format(Locale.US, "%s%.5f°, %s%.5f°",
                    point.latitude < 0 ? "南纬" : "北纬", Math.abs(point.latitude),
                    point.longitude < 0 ? "西经" : "东经", Math.abs(point.longitude)));
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
