/*
 * Shows the followed devices as a paged pull-to-refresh list that can be filtered by typed text.
 * Every load goes through requestFollowList, which asks the injected presenter for page
 * mCurrentPage; results arrive in refreshAdapter and onRefreshComplete. Search, becoming visible,
 * pull-down and an AdminUpdateEquipment event reset to page 1, while pull-up requests the page
 * that refreshAdapter advanced to. A CancelCare event stores the row position and asks the
 * presenter to change the care status. updateCareResult then removes that row.
 */
package com.mivilor.locationservice.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mivilor.locationservice.R;
import com.mivilor.locationservice.adapter.FollowListAdapter;
import com.mivilor.locationservice.bean.AdminUpdateEquipment;
import com.mivilor.locationservice.bean.CancelCare;
import com.mivilor.locationservice.bean.QueryTrajectory;
import com.mivilor.locationservice.result.AdministratorListResult;
import com.mivilor.locationservice.utils.Utils;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 关注的list
 */

public class FollowFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<ListView>, AdapterView.OnItemClickListener {

    @BindView(R.id.list_view_whole)
    PullToRefreshListView mRefreshListView;   //刷新控件
    @BindView(R.id.search_message)
    EditText mSearchMessage;   //搜索框
    @BindView(R.id.search_equipment)
    ImageView mSearchEquipment;   //搜索

    /**
     * Page to request next; 1 means the result replaces the list instead of being appended.
     */
    private int mCurrentPage = 1;//当前页
    private FollowListAdapter followListAdapter;
    /**
     * Last submitted search text, reused by refreshes and paging so they keep the same filter;
     * empty means no filter.
     */
    private String imei = "";
    /**
     * Row whose care status is being changed; -1 until the first CancelCare event.
     */
    private int position = -1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // super runs first so the presenter is injected before the listeners below can trigger a
        // request.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_whole, container, false);
        ButterKnife.bind(this, view);

        //初始化适配器
        followListAdapter = new FollowListAdapter(getContext());
        mRefreshListView.setAdapter(followListAdapter);
        mRefreshListView.setOnRefreshListener(this);
        mRefreshListView.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in BaseFragment.onDestroy, so events keep arriving
        // while the view is destroyed and recreated.
        EventBus.getDefault().register(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // mSearchMessage stays null until views are bound, so a visibility hint that arrives
        // before onCreateView does not start a request.
        if (isVisibleToUser && mSearchMessage != null) {
            mCurrentPage = 1;
            requestFollowList(imei);
        }
    }

    @OnClick(R.id.search_equipment)
    public void mSearchEquipment(View v) {
        // An empty box clears the filter so the full list comes back.
        if (TextUtils.isEmpty(mSearchMessage.getText())) {
            imei = "";
        } else {
            imei = mSearchMessage.getText().toString();
        }
        mCurrentPage = 1;
        //关闭输入法
        Utils.closeInputMethod(getContext(), mSearchMessage.getWindowToken());
        requestFollowList(imei);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CancelCare cancelCare) {
        //获取修改的关注状态的设备位置
        position = cancelCare.getPosition();
        if (cancelCare != null) {
            // position was stored first so that updateCareResult, called after the presenter
            // succeeds, knows which row to drop.
            mFollowPresenter.isCareDevice(getContext(), cancelCare.getEquipmentId(), cancelCare.getCare());
        }
    }

    //退关成功后，删除list相应的设备
    @Override
    public void updateCareResult() {
        // Same as position >= 0, so the initial -1 removes nothing.
        if (position > 0 || position == 0) {
            // Removes straight from the adapter's backing list, then redraws.
            followListAdapter.getList().remove(position);
            followListAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AdminUpdateEquipment message) {
        if (message != null) {
            // Any such event reloads page 1 with the current filter.
            mCurrentPage = 1;
            requestFollowList(imei);
        }
    }

    /**
     * list点击监听事件
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        //关闭输入法
        Utils.closeInputMethod(getContext(), mSearchMessage.getWindowToken());
        //点击查看设备轨迹
        EventBus.getDefault().post(new QueryTrajectory(followListAdapter.get(position - 1).getId(), followListAdapter.get(position - 1).getName()));
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        mCurrentPage = 1;
        requestFollowList(imei);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The page is not reset; refreshAdapter already advanced it after the last non-empty page.
        requestFollowList(imei);
    }

    //请求网络
    private void requestFollowList(String mImei) {
            mFollowPresenter.getFollowList(getContext(), mCurrentPage, mImei);
    }

    @Override
    public void onRefreshComplete() {
        // Stops the list's refreshing indicator after each presenter answer.
        mRefreshListView.onRefreshComplete();
    }

    @Override
    public void refreshAdapter(AdministratorListResult administratorListResult) {
        List<AdministratorListResult.AdminListMessage> adminListMessages = Arrays.asList(administratorListResult.getAdminListMessages());
        // Example: count "25", the adapter holds 25 rows and mCurrentPage is 3, so everything is
        // shown and only a no-data toast appears. On page 1 the check is skipped, so a refresh
        // always reloads.
        if (Integer.valueOf(administratorListResult.getCount()) == followListAdapter.getCount()
                && mCurrentPage != 1) {
            showToast(getString(R.string.no_data));
        } else {
            if (adminListMessages.size() > 0) {
                if (mCurrentPage == 1) {
                    //刷新，清除缓存数据
                    followListAdapter.clear();
                }
                // Example: page 1 returns 10 items, the list is cleared, 10 are added and
                // mCurrentPage becomes 2 for the next pull-up.
                followListAdapter.addAll(adminListMessages);
                followListAdapter.notifyDataSetChanged();

                //如果ListView的总数 = 总数据量,mCurrentPage不加1
                mCurrentPage++;

            } else if (mCurrentPage == 1) {
                // An empty first page clears the list. The page number is not advanced.
                followListAdapter.clear();
                // The list is emptied and redrawn so results from an earlier search do not stay on
                // screen.
                followListAdapter.notifyDataSetChanged();
                showToast(getContext().getString(R.string.no_equipment));
            } else {
                // An empty later page keeps both the list and the page number unchanged.
                showToast(getString(R.string.no_data));
            }
        }
    }
}
