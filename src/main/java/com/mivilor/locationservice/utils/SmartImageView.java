/*
 * Image view that, once given a width-to-height ratio, takes the width offered by its parent and
 * sets its own height from it, ignoring the height spec; with no ratio it measures as a plain
 * ImageView.
 */
package com.mivilor.locationservice.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 定比例图片：after setRatio(width / height) the height follows the measured width.
 */
public class SmartImageView extends ImageView {
    /**
     * Stays 0 until setRatio is called, and any value of 0 or below keeps the default measuring.
     */
    private float mRatio;

    public SmartImageView(Context context) {
        super(context);
    }

    public SmartImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRatio(float ratio) {
        mRatio = ratio;
        // Asks for a new layout so onMeasure runs again with the new ratio.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mRatio > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Height is the width divided by the ratio and cut down to an int: width 600 with
            // ratio 1.5 gives 400, and width 500 gives 333.
            int height = (int) (width / mRatio);
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
