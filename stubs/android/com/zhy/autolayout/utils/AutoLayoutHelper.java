// Stand-in for AutoLayout's com.zhy.autolayout.utils.AutoLayoutHelper: for a ViewGroup whose
// children have AutoLayoutParams, applies each child's px sizes from XML (width, height, margins,
// padding, text size) scaled by AutoUtils (screen width / design width). Values in dp, sp, match
// or wrap are left alone.
package com.zhy.autolayout.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;

public class AutoLayoutHelper {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private static final String[] ATTRS = {
            "layout_width", "layout_height",
            "layout_marginLeft", "layout_marginTop", "layout_marginRight", "layout_marginBottom",
            "paddingLeft", "paddingTop", "paddingRight", "paddingBottom",
            "textSize"};
    private static final int WIDTH = 0;
    private static final int HEIGHT = 1;
    private static final int MARGIN = 2;
    private static final int PADDING = 6;
    private static final int TEXT_SIZE = 10;

    /** Layout params that carry the px sizes read from their child's XML. */
    public interface AutoLayoutParams {
        AutoLayoutInfo getAutoLayoutInfo();
    }

    /** The design px sizes of one child, -1 where the XML gave none in px. */
    public static class AutoLayoutInfo {
        private final int[] designPx = new int[ATTRS.length];

        AutoLayoutInfo() {
            Arrays.fill(designPx, -1);
        }

        void fillAttrs(View view) {
            Context context = view.getContext();
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (designPx[WIDTH] >= 0) {
                lp.width = AutoUtils.getPercentWidthSize(context, designPx[WIDTH]);
            }
            if (designPx[HEIGHT] >= 0) {
                lp.height = AutoUtils.getPercentWidthSize(context, designPx[HEIGHT]);
            }
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                mlp.leftMargin = scaled(context, MARGIN, mlp.leftMargin);
                mlp.topMargin = scaled(context, MARGIN + 1, mlp.topMargin);
                mlp.rightMargin = scaled(context, MARGIN + 2, mlp.rightMargin);
                mlp.bottomMargin = scaled(context, MARGIN + 3, mlp.bottomMargin);
            }
            view.setPadding(scaled(context, PADDING, view.getPaddingLeft()),
                    scaled(context, PADDING + 1, view.getPaddingTop()),
                    scaled(context, PADDING + 2, view.getPaddingRight()),
                    scaled(context, PADDING + 3, view.getPaddingBottom()));
            if (designPx[TEXT_SIZE] >= 0 && view instanceof TextView) {
                ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        AutoUtils.getPercentWidthSize(context, designPx[TEXT_SIZE]));
            }
        }

        private int scaled(Context context, int index, int current) {
            return designPx[index] >= 0 ? AutoUtils.getPercentWidthSize(context, designPx[index]) : current;
        }
    }

    private final ViewGroup mHost;

    public AutoLayoutHelper(ViewGroup host) {
        mHost = host;
    }

    public void adjustChildren() {
        for (int i = 0, n = mHost.getChildCount(); i < n; i++) {
            View view = mHost.getChildAt(i);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params instanceof AutoLayoutParams) {
                AutoLayoutInfo info = ((AutoLayoutParams) params).getAutoLayoutInfo();
                if (info != null) {
                    info.fillAttrs(view);
                }
            }
        }
    }

    /** Reads which of the child's sizes its XML gives in px ("12px", as the parser reports them). */
    public static AutoLayoutInfo getAutoLayoutInfo(Context context, AttributeSet attrs) {
        AutoLayoutInfo info = new AutoLayoutInfo();
        if (attrs == null) {
            return info;
        }
        for (int i = 0; i < ATTRS.length; i++) {
            String value = attrs.getAttributeValue(ANDROID_NS, ATTRS[i]);
            if (value != null && value.endsWith("px")) {
                try {
                    info.designPx[i] = Math.round(Float.parseFloat(value.substring(0, value.length() - 2)));
                } catch (NumberFormatException e) {
                    // Not a plain px number: left as the XML gave it.
                }
            }
        }
        return info;
    }
}
