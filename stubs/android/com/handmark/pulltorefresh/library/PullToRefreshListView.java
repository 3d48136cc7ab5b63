// Stand-in for Android-PullToRefresh's com.handmark.pulltorefresh.library.PullToRefreshListView:
// a real ListView with one header row (so adapter rows are at positions 1..n in item clicks); the
// header shows the pull and refresh state ("下拉刷新", "松开刷新", "正在刷新...") and is empty
// otherwise.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {
    private TextView mHeaderText;

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context, attrs);
        listView.setId(android.R.id.list);
        FrameLayout header = new FrameLayout(context);
        mHeaderText = new TextView(context);
        mHeaderText.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        mHeaderText.setPadding(0, padding, 0, padding);
        mHeaderText.setVisibility(View.GONE);
        header.addView(mHeaderText, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        listView.addHeaderView(header, null, false);
        return listView;
    }

    public void setAdapter(ListAdapter adapter) {
        mRefreshableView.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mRefreshableView.setOnItemClickListener(listener);
    }

    @Override
    protected boolean isReadyForPullStart() {
        ListAdapter adapter = mRefreshableView.getAdapter();
        if (adapter == null || adapter.isEmpty()) {
            return true;
        }
        if (mRefreshableView.getFirstVisiblePosition() <= 1) {
            View first = mRefreshableView.getChildAt(0);
            return first != null && first.getTop() >= mRefreshableView.getPaddingTop();
        }
        return false;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ListAdapter adapter = mRefreshableView.getAdapter();
        if (adapter == null || adapter.isEmpty()) {
            return true;
        }
        int lastItem = mRefreshableView.getCount() - 1;
        int lastVisible = mRefreshableView.getLastVisiblePosition();
        if (lastVisible >= lastItem - 1) {
            View last = mRefreshableView.getChildAt(lastVisible - mRefreshableView.getFirstVisiblePosition());
            return last != null && last.getBottom() <= mRefreshableView.getHeight() - mRefreshableView.getPaddingBottom();
        }
        return false;
    }

    @Override
    protected void onPull(boolean down, boolean willRefresh) {
        if (down) {
            mHeaderText.setText(willRefresh ? "松开刷新" : "下拉刷新");
            mHeaderText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onRefreshState(boolean refreshing, boolean down) {
        if (refreshing && down) {
            mHeaderText.setText("正在刷新...");
            mHeaderText.setVisibility(View.VISIBLE);
            mRefreshableView.setSelection(0);
        } else {
            mHeaderText.setVisibility(View.GONE);
        }
    }
}
