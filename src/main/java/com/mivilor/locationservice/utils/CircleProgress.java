/*
 * Custom View that draws a progress ring. setValue clamps its input to 0..100 and invalidates the
 * view. onDraw then sweeps an arc in proportion to the value, using a round-capped stroke whose
 * width scales with the view size.
 */
package com.mivilor.locationservice.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.mivilor.locationservice.R;

/**
 * 环形进度：setValue(0..100) fills the ring clockwise from the top.
 */
public class CircleProgress extends View {
    private int mValue;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(getResources().getColor(R.color.circle_color));
    }

    public void setValue(int value) {
        // Out-of-range input is clamped; for example, 150 becomes 100 and -5 becomes 0.
        mValue = Math.max(0, Math.min(100, value));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mValue == 0) {
            return;
        }
        // The stroke is one twentieth of the smaller side; for example, 200 px gives 10 px.
        float strokeWidth = Math.min(getWidth(), getHeight()) / 20f;
        float half = strokeWidth / 2f;
        mPaint.setStrokeWidth(strokeWidth);
        // Inset by half the stroke so the stroke's outer edge stays inside the view bounds.
        mOval.set(half, half, getWidth() - half, getHeight() - half);
        // Starts at -90 degrees, the top, and sweeps clockwise; a value of 25 gives 90 degrees.
        canvas.drawArc(mOval, -90, mValue * 360f / 100, false, mPaint);
    }
}
