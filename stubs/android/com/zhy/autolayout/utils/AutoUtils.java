// Stand-in for AutoLayout's com.zhy.autolayout.utils.AutoUtils: scales sizes given in pixels of
// the design (design width from the manifest's meta-data "design_width", 720 if absent) to this
// screen by screen width / design width.
package com.zhy.autolayout.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public class AutoUtils {
    private static final String KEY_DESIGN_WIDTH = "design_width";
    private static final int DEFAULT_DESIGN_WIDTH = 720;

    /** Views whose size was already scaled, so a second call leaves them alone. */
    private static final Map<View, Boolean> sAutoSized = Collections.synchronizedMap(new WeakHashMap<View, Boolean>());

    private AutoUtils() {
    }

    /**
     * Scales the width and height (those given in pixels, not match/wrap) of the view's layout
     * params, once per view. A view without layout params is left as it is.
     */
    public static void autoSize(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null || sAutoSized.put(view, Boolean.TRUE) != null) {
            return;
        }
        if (lp.width > 0) {
            lp.width = getPercentWidthSize(view.getContext(), lp.width);
        }
        if (lp.height > 0) {
            lp.height = getPercentWidthSize(view.getContext(), lp.height);
        }
        view.setLayoutParams(lp);
    }

    /** A size in design pixels scaled to this screen. */
    public static int getPercentWidthSize(Context context, int designPx) {
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        return Math.round(designPx * (float) screenWidth / designWidth(context));
    }

    private static int designWidth(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            Object value = metaData == null ? null : metaData.get(KEY_DESIGN_WIDTH);
            if (value != null) {
                int width = Integer.parseInt(value.toString().trim());
                if (width > 0) {
                    return width;
                }
            }
        } catch (PackageManager.NameNotFoundException | NumberFormatException e) {
            // No usable meta-data: the default design width.
        }
        return DEFAULT_DESIGN_WIDTH;
    }
}
