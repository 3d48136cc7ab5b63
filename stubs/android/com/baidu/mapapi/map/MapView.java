// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapView: a plain view holding a BaiduMap.
// It draws nothing; touches go to the map (its touch listener, taps on markers or the map) and its
// first layout with a size counts as the map having loaded.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap baiduMap = new BaiduMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaiduMap getMap() {
        return baiduMap;
    }

    /** Nothing is drawn, so there are no controls to show or hide. */
    public void showZoomControls(boolean show) {
    }

    public void showScaleControl(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        baiduMap.destroy();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (right > left && bottom > top) {
            baiduMap.mapLoaded();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        baiduMap.dispatchTouch(event, getWidth(), getHeight());
        return true;
    }
}
