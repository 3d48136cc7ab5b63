/*
 * Shows a paged alarm list in a pull-to-refresh list, with an empty-state view for when there are
 * no alarms. initInject binds the views, injects the presenter through the Dagger component, wires
 * the adapter and the listeners, and puts the list into the refreshing state when the network is
 * available. A pull-down resets the page to 1 and asks for data; a pull-up asks for the current
 * page. The presenter answers through refreshAdapter and onRefreshComplete. mCurrentPage is shared
 * by the two pull callbacks and refreshAdapter, and it only moves forward when a page brings rows.
 */
package com.mivilor.locationservice.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mivilor.locationservice.R;
import com.mivilor.locationservice.adapter.AlarmCenterAdapter;
import com.mivilor.locationservice.dragger.component.DaggerAlarmCenterComponent;
import com.mivilor.locationservice.dragger.contract.AlarmCenterContract;
import com.mivilor.locationservice.dragger.moduel.AlarmCenterModule;
import com.mivilor.locationservice.dragger.presenter.IPresenter;
import com.mivilor.locationservice.result.AlarmCenterResult;
import com.mivilor.locationservice.utils.UIToolBar;
import com.mivilor.locationservice.utils.Utils;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class AlarmCenterActivity extends BaseActivity implements AlarmCenterContract.IAlarmCenterView, PullToRefreshBase.OnRefreshListener2<ListView>, UIToolBar.OnToolButtonClickListener {


    @BindView(R.id.list_alarmcenter)
    PullToRefreshListView mRefreshListView;
    @BindView(R.id.noalarm)
    LinearLayout noalarm;
    @BindView(R.id.toolbar)
    UIToolBar toolBar;

    @Inject
    protected AlarmCenterContract.IAlarmCenterPresenter mAlarmCenterPresenter;

    private AlarmCenterAdapter alarmCenterAdapter;


    /**
     * The next page to ask for, starting at 1. It is reset by a pull-down and moved on by
     * refreshAdapter after a non-empty page.
     */
    private int mCurrentPage = 1;

    @Override
    public int getContentView() {
        return R.layout.alarmcenter_activity;
    }

    @Override
    protected void initInject() {
        // Views are bound before injection and the listener setup below, because those lines use
        // toolBar and mRefreshListView.
        ButterKnife.bind(this);
        DaggerAlarmCenterComponent.builder().applicationComponent(getApplicationComponent())
                .alarmCenterModule(new AlarmCenterModule(this))
                .build().inject(this);

        toolBar.setToolButtonClickListener(this);
        alarmCenterAdapter = new AlarmCenterAdapter();
        mRefreshListView.setAdapter(alarmCenterAdapter);
        mRefreshListView.setOnRefreshListener(this);

        // checking whether the network is available
        if (Utils.checkNetworkAvailable(getApplicationContext()))
            mRefreshListView.post(new Runnable() {
                // Posting defers the call to the view's message queue, so it runs after initInject
                // has returned.
                @Override
                public void run() {
                    mRefreshListView.setRefreshing(true);
                }
            });
    }

    @Override
    public IPresenter[] getPresenters() {
        // Holds the one injected presenter; the element is null if injection has not run.
        return new IPresenter[]{mAlarmCenterPresenter};
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {//下拉刷新
        mCurrentPage = 1;
        requestAlarmCenter();

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {//上拉加载更多
        // The page is not changed here; it is the one refreshAdapter moved to after the last
        // non-empty page.
        requestAlarmCenter();
    }

    private void requestAlarmCenter() {
        // Without an injected presenter the pull is ignored and no request is made.
        if (mAlarmCenterPresenter != null) {
            mAlarmCenterPresenter.requestAlarmList(getApplicationContext(), mCurrentPage);
        }
    }

    @Override
    public void onRefreshComplete() {
        mRefreshListView.onRefreshComplete();
    }

    @Override
    public void refreshAdapter(AlarmCenterResult alarmCenterResult) {
        // Integer.valueOf parses the total count string, and a non-numeric value throws
        // NumberFormatException. Example: the total is "20", the adapter already holds 20 rows and
        // the page is 3, so the toast shows and the page stays at 3. On page 1 with 10 rows, the
        // adapter is cleared, filled with the 10 rows, and the page becomes 2.
        List<AlarmCenterResult.AlarmCenterList> alarmCenterLists = Arrays.asList(alarmCenterResult.getList());

        if (Integer.valueOf(alarmCenterResult.getCount()) == alarmCenterAdapter.getCount()
                && mCurrentPage != 1) {
            showToast(getString(R.string.no_data));
        } else {
            if (alarmCenterLists.size() > 0) {
                noalarm.setVisibility(View.GONE);
                if (mCurrentPage == 1) {
                    alarmCenterAdapter.clear();
                }
                alarmCenterAdapter.addAll(alarmCenterLists);
                alarmCenterAdapter.notifyDataSetChanged();
                mCurrentPage++;
            } else {
                // An empty later page keeps the existing rows. An empty first page clears them and
                // shows the empty placeholder.
                if (mCurrentPage == 1) {
                    alarmCenterAdapter.clear();
                    alarmCenterAdapter.notifyDataSetChanged();
                    noalarm.setVisibility(View.VISIBLE);
                }

            }
        }
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {

    }
}
