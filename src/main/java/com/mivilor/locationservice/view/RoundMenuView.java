/*
 * Draws a round menu of equal pie-slice sectors with an optional round centre button, and turns
 * touches into clicks. onDraw and partAt work from the same geometry: centre of the view, radius
 * of half the shorter side, and a sweep and start angle taken from the sector count. A touch
 * records the part it lands on in pressedPart, which onDraw uses for the select colour. A lift
 * over that same part fires its listener. Adding a sector or setting the centre redraws the view.
 */
package com.mivilor.locationservice.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 圆盘菜单：一圈等分的扇形按钮加一个圆形中心按钮。
 * Sectors are added with addRoundMenu, the first one centred at the top and the rest following
 * clockwise. A tap that starts and ends in the same part calls that part's listener; the part
 * under the finger is drawn in its select colour while pressed.
 */
public class RoundMenuView extends View {

    /**
     * 一个扇形按钮
     */
    public static class RoundMenu {
        /**
         * Each colour and size is read directly from these public fields on every draw, so
         * changing them shows on the next invalidate.
         */
        public int solidColor;
        public int selectSolidColor;
        public int strokeColor;
        public int strokeSize;
        public View.OnClickListener onClickListener;
    }

    /**
     * Both values sit below every sector index, so part >= 0 always means a sector.
     */
    private static final int NONE = -2;
    private static final int CORE = -1;

    private final List<RoundMenu> roundMenus = new ArrayList<>();

    private boolean hasCoreMenu;
    private int coreSolidColor;
    private int coreSelectSolidColor;
    private int coreStrokeColor;
    private int coreStrokeSize;
    /**
     * Used for drawing and for hit testing, so the drawn circle and the tappable area match.
     */
    private double coreRadiusRate;
    private Bitmap coreBitmap;
    private View.OnClickListener coreOnClickListener;

    /**
     * The part under the finger: NONE, CORE or a sector index.
     */
    private int pressedPart = NONE;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public RoundMenuView(Context context) {
        this(context, null);
    }

    public RoundMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addRoundMenu(RoundMenu roundMenu) {
        roundMenus.add(roundMenu);
        invalidate();
    }

    /**
     * @param radiusRate the centre's radius as a share of the ring's radius
     * @param bitmap     drawn in the centre when not null
     */
    public void setCoreMenu(int solidColor, int selectSolidColor, int strokeColor, int strokeSize,
                            double radiusRate, Bitmap bitmap, View.OnClickListener onClickListener) {
        hasCoreMenu = true;
        coreSolidColor = solidColor;
        coreSelectSolidColor = selectSolidColor;
        coreStrokeColor = strokeColor;
        coreStrokeSize = strokeSize;
        coreRadiusRate = radiusRate;
        coreBitmap = bitmap;
        coreOnClickListener = onClickListener;
        invalidate();
    }

    private float centerX() {
        return getWidth() / 2f;
    }

    private float centerY() {
        return getHeight() / 2f;
    }

    private float radius() {
        // The ring fits the shorter side, so on a non-square view it leaves empty bands that
        // partAt reports as NONE.
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    private float sweepAngle() {
        // With no sectors this is an infinite float, so callers check isEmpty first.
        return 360f / roundMenus.size();
    }

    /**
     * The first sector is centred at the top (-90 degrees).
     */
    private float startAngle() {
        // With 4 sectors the sweep is 90, so sector 0 runs from -135 to -45 degrees, centred on
        // the top.
        return -90f - sweepAngle() / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = centerX();
        float cy = centerY();
        float r = radius();
        if (!roundMenus.isEmpty()) {
            float sweep = sweepAngle();
            for (int i = 0; i < roundMenus.size(); i++) {
                RoundMenu menu = roundMenus.get(i);
                // Moving the oval in by half the stroke keeps the outline inside the view's
                // bounds.
                float inset = menu.strokeSize / 2f;
                oval.set(cx - r + inset, cy - r + inset, cx + r - inset, cy + r - inset);
                float start = startAngle() + i * sweep;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(pressedPart == i ? menu.selectSolidColor : menu.solidColor);
                // useCenter true draws a closed pie slice. Fill comes first and then the outline,
                // so the outline stays visible on top.
                canvas.drawArc(oval, start, sweep, true, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(menu.strokeSize);
                paint.setColor(menu.strokeColor);
                canvas.drawArc(oval, start, sweep, true, paint);
            }
        }
        if (hasCoreMenu) {
            // The centre is drawn after the sectors, so it covers their inner tips.
            float coreRadius = (float) (r * coreRadiusRate);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(pressedPart == CORE ? coreSelectSolidColor : coreSolidColor);
            canvas.drawCircle(cx, cy, coreRadius, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(coreStrokeSize);
            paint.setColor(coreStrokeColor);
            canvas.drawCircle(cx, cy, coreRadius, paint);
            if (coreBitmap != null) {
                // The bitmap is centred at its own size and is not scaled to the centre's radius.
                canvas.drawBitmap(coreBitmap, cx - coreBitmap.getWidth() / 2f,
                        cy - coreBitmap.getHeight() / 2f, null);
            }
        }
    }

    /**
     * The part at (x, y): CORE inside the centre, a sector index inside the ring, else NONE.
     */
    private int partAt(float x, float y) {
        float dx = x - centerX();
        float dy = y - centerY();
        double distance = Math.sqrt(dx * dx + dy * dy);
        float r = radius();
        // The centre is tested first, so a touch inside it never reaches a sector.
        if (hasCoreMenu && distance <= r * coreRadiusRate) {
            return CORE;
        }
        if (distance > r || roundMenus.isEmpty()) {
            return NONE;
        }
        // Screen y grows downwards, so atan2 gives the clockwise angle used by drawArc.
        double angle = Math.toDegrees(Math.atan2(dy, dx));
        // Turns the angle into degrees past the first sector's start, within [0, 360). With 4
        // sectors a touch straight right of centre has angle 0, giving 0 + 135 = 135 and index 1,
        // the second sector clockwise.
        double fromStart = ((angle - startAngle()) % 360 + 360) % 360;
        int index = (int) (fromStart / sweepAngle());
        // Keeps float rounding near 360 from giving an index one past the last sector.
        return Math.min(index, roundMenus.size() - 1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true on DOWN keeps the later UP and CANCEL events coming to this view.
                pressedPart = partAt(event.getX(), event.getY());
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                int part = partAt(event.getX(), event.getY());
                int pressed = pressedPart;
                // The highlight is cleared before any listener runs, so it is gone even if the
                // listener does not return here.
                pressedPart = NONE;
                invalidate();
                // Down and up over different parts gives no click, and NONE on both fails the CORE
                // and part >= 0 checks below.
                if (part == pressed) {
                    if (part == CORE) {
                        if (coreOnClickListener != null) {
                            coreOnClickListener.onClick(this);
                        }
                    } else if (part >= 0) {
                        View.OnClickListener listener = roundMenus.get(part).onClickListener;
                        if (listener != null) {
                            listener.onClick(this);
                        }
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                pressedPart = NONE;
                invalidate();
                return true;
            default:
                // MOVE events are taken but leave pressedPart as it was, so dragging off a part
                // keeps it highlighted until the finger lifts.
                return true;
        }
    }
}
