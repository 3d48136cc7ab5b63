// Stand-in for Android-PullToRefresh's com.handmark.pulltorefresh.library.PullToRefreshBase: a
// layout around a scrolling view (the refreshable view). Dragging the view on past its top and
// letting go calls the listener's onPullDownToRefresh, past its bottom onPullUpToRefresh; a
// drag shorter than the trigger distance springs back. setRefreshing(true) refreshes as a pull
// down does; onRefreshComplete ends the refresh so the next pull can start one.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** The library's friction: the content moves half as far as the finger. */
    private static final float FRICTION = 2.0f;
    /** How far (dp, after friction) the content must be pulled to refresh. */
    private static final int TRIGGER_DP = 48;

    private static final int PULL_NONE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;

    final T mRefreshableView;
    private OnRefreshListener2<T> mOnRefreshListener;
    private final int mTouchSlop;
    private final int mTrigger;
    private float mInitialY;
    private float mLastY;
    /** Which pull the finger is making, PULL_NONE while it is not pulling. */
    private int mPulling = PULL_NONE;
    private boolean mRefreshing;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTrigger = (int) (TRIGGER_DP * context.getResources().getDisplayMetrics().density);
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the refreshable view shows its first row at the top. */
    protected abstract boolean isReadyForPullStart();

    /** True when the refreshable view shows its last row at the bottom. */
    protected abstract boolean isReadyForPullEnd();

    /** Shows how the pull stands: how far it is and whether letting go would refresh. */
    protected abstract void onPull(boolean down, boolean willRefresh);

    /** Shows a refresh going on (down: started by a pull down) or none (back to rest). */
    protected abstract void onRefreshState(boolean refreshing, boolean down);

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener = listener;
    }

    /** Starts a refresh as a pull down does, unless one is going on. */
    public final void setRefreshing(boolean doScroll) {
        if (!mRefreshing) {
            startRefresh(true);
        }
    }

    public final void onRefreshComplete() {
        if (mRefreshing) {
            mRefreshing = false;
            onRefreshState(false, true);
        }
    }

    private void startRefresh(boolean down) {
        mRefreshing = true;
        onRefreshState(true, down);
        if (mOnRefreshListener != null) {
            if (down) {
                mOnRefreshListener.onPullDownToRefresh(this);
            } else {
                mOnRefreshListener.onPullUpToRefresh(this);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mRefreshing) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = mLastY = event.getY();
                mPulling = PULL_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mInitialY;
                if (mPulling == PULL_NONE && Math.abs(dy) > mTouchSlop) {
                    if (dy > 0 && isReadyForPullStart()) {
                        mPulling = PULL_DOWN;
                    } else if (dy < 0 && isReadyForPullEnd()) {
                        mPulling = PULL_UP;
                    }
                }
                break;
            default:
                break;
        }
        return mPulling != PULL_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mRefreshing) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only a touch that may become a pull is taken.
                if (isReadyForPullStart() || isReadyForPullEnd()) {
                    mInitialY = mLastY = event.getY();
                    mPulling = PULL_NONE;
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                mLastY = event.getY();
                float dy = mLastY - mInitialY;
                if (mPulling == PULL_NONE && Math.abs(dy) > mTouchSlop) {
                    mPulling = dy > 0 && isReadyForPullStart() ? PULL_DOWN
                            : (dy < 0 && isReadyForPullEnd() ? PULL_UP : PULL_NONE);
                }
                if (mPulling != PULL_NONE) {
                    int distance = pullDistance();
                    scrollTo(0, mPulling == PULL_DOWN ? -distance : distance);
                    onPull(mPulling == PULL_DOWN, distance >= mTrigger);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int pulling = mPulling;
                mLastY = event.getY();
                boolean refresh = event.getAction() == MotionEvent.ACTION_UP
                        && pulling != PULL_NONE && pullDistance() >= mTrigger;
                mPulling = PULL_NONE;
                scrollTo(0, 0);
                if (refresh) {
                    startRefresh(pulling == PULL_DOWN);
                } else if (pulling != PULL_NONE) {
                    onRefreshState(false, pulling == PULL_DOWN);
                }
                return true;
            default:
                return false;
        }
    }

    /** How far the content has been pulled in the pull's direction, after friction. */
    private int pullDistance() {
        float dy = mLastY - mInitialY;
        if (mPulling == PULL_UP) {
            dy = -dy;
        }
        return Math.max(0, Math.round(dy / FRICTION));
    }
}
