/*
 * Shows all devices as a paged pull-to-refresh list filtered by typed text, and lets the user
 * follow or unfollow each device. Each load goes through requestAdministratorList, which asks the
 * presenter for page mCurrentPage; answers arrive in refreshAdapter and onRefreshComplete. On
 * first view creation, a refresh starts automatically when a network is available. Search,
 * becoming visible and pull-down reset to page 1, while pull-up requests the page that
 * refreshAdapter advanced to. A FollowEquipment event stores the row and asks the presenter to
 * change care status. updateCareResult then flips that row's care flag in place.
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
import com.mivilor.locationservice.adapter.WholeListAdapter;
import com.mivilor.locationservice.bean.FollowEquipment;
import com.mivilor.locationservice.bean.QueryTrajectory;
import com.mivilor.locationservice.result.AdministratorListResult;
import com.mivilor.locationservice.utils.Utils;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 全部的list
 */

public class WholeFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<ListView>, AdapterView.OnItemClickListener {
    @BindView(R.id.list_view_whole)
    PullToRefreshListView mRefreshListView;   //刷新控件
    @BindView(R.id.search_message)
    EditText mSearchMessage;   //搜索框
    @BindView(R.id.search_equipment)
    ImageView mSearchEquipment;   //搜索

    /**
     * Page to request next; 1 means the result replaces the list.
     */
    private int mCurrentPage = 1;//当前页
    private WholeListAdapter wholeListAdapter;
    /**
     * Last submitted search text, kept so refreshes and paging reuse the same filter; empty means
     * no filter.
     */
    private String imei = "";
    /**
     * Row whose care flag is being changed; -1 until the first FollowEquipment event.
     */
    private int position = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Calling super first injects the presenter before initListView can trigger a load.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_whole, container, false);
        ButterKnife.bind(this, view);
        initListView();
        return view;
    }

    private void initListView() {
        //刷新控件
        wholeListAdapter = new WholeListAdapter();
        mRefreshListView.setAdapter(wholeListAdapter);
        mRefreshListView.setOnRefreshListener(this);
        mRefreshListView.setOnItemClickListener(this);

        //有网络时进入即刷新数据
        if (Utils.checkNetworkAvailable(getContext())) {
            // Posted so the refresh starts after the list is attached, not during onCreateView.
            // setRefreshing is called with this fragment already set as the refresh listener.
            mRefreshListView.post(new Runnable() {
                @Override
                public void run() {
                    mRefreshListView.setRefreshing(true);
                }
            });
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in BaseFragment.onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * 刷新adapter的关注状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FollowEquipment followEquipment) {
        //获取修改的关注状态的设备位置
        position = followEquipment.getPosition();
        if (followEquipment != null) {
            // The row position was recorded first so updateCareResult can find the row once the
            // presenter succeeds.
            mFollowPresenter.isCareDevice(getContext(), followEquipment.getEquipmentId(), followEquipment.getCare());
        }
    }

    /**
     * 关注和解除关注成功的时候调用
     */
    @Override
    public void updateCareResult() {
        //刷新adapter的关注状态
        if (position > 0 || position == 0) {
           // Care is a string flag: "0" becomes "1" and any other value becomes "0", so each
           // success toggles the row without reloading.
           if(wholeListAdapter.get(position).getCare().equals("0")){
               wholeListAdapter.get(position).setCare("1");
           }else {
               wholeListAdapter.get(position).setCare("0");
           }
            wholeListAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.search_equipment)
    public void mSearchEquipment(View v) {
        // An empty box clears the filter so the full list returns.
        if (TextUtils.isEmpty(mSearchMessage.getText())) {
            imei = "";
        } else {
            imei = mSearchMessage.getText().toString();
        }
        mCurrentPage = 1;
        //关闭输入法
        Utils.closeInputMethod(getContext(), mSearchMessage.getWindowToken());
        requestAdministratorList(imei);
    }

    /**
     * 可见时重新加载第一页数据
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // mRefreshListView is null before the views are bound, so an early visibility hint starts
        // no request.
        if (isVisibleToUser && mRefreshListView != null) {
            mCurrentPage = 1;
            requestAdministratorList(imei);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        mCurrentPage = 1;
        requestAdministratorList(imei);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // No reset here, so the page that refreshAdapter advanced to is the one requested.
        requestAdministratorList(imei);
    }

    //请求网络
    private void requestAdministratorList(String mImei) {
            mFollowPresenter.getAdministratorList(getContext(), mCurrentPage, mImei);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        //关闭输入法
        Utils.closeInputMethod(getContext(), mSearchMessage.getWindowToken());
        //点击查看设备轨迹
        EventBus.getDefault().post(new QueryTrajectory(wholeListAdapter.get(position - 1).getId(), wholeListAdapter.get(position - 1).getName()));
    }

    @Override
    public void onRefreshComplete() {
        // Stops the refreshing indicator after each presenter answer, including the automatic
        // first load.
        mRefreshListView.onRefreshComplete();
    }

    @Override
    public void refreshAdapter(AdministratorListResult administratorListResult) {
        List<AdministratorListResult.AdminListMessage> adminListMessages = Arrays.asList(administratorListResult.getAdminListMessages());
        // Example: count "40", the adapter holds 40 rows and mCurrentPage is 5, so nothing more is
        // loaded and a no-data toast appears. Page 1 skips this check, so refreshes always reload.
        if (Integer.valueOf(administratorListResult.getCount()) == wholeListAdapter.getCount()
                && mCurrentPage != 1) {
            showToast(getString(R.string.no_data));
        } else {
            if (adminListMessages.size() > 0) {
                if (mCurrentPage == 1) {
                    //刷新，清除缓存数据
                    wholeListAdapter.clear();
                }
                // Example: page 2 returns 20 items, which are appended after the existing rows,
                // and mCurrentPage becomes 3.
                wholeListAdapter.addAll(adminListMessages);
                wholeListAdapter.notifyDataSetChanged();

                //如果ListView的总数 = 总数据量,mCurrentPage不加1
                mCurrentPage++;

            } else if (mCurrentPage == 1) {
                // An empty first page clears the list. The page number is not advanced.
                wholeListAdapter.clear();
                // Clearing and redrawing keeps rows from an earlier search off screen when the new
                // filter matches nothing.
                wholeListAdapter.notifyDataSetChanged();
                showToast(getContext().getString(R.string.no_equipment));
            } else {
                // An empty later page leaves both the list and the page number as they were.
                showToast(getString(R.string.no_data));
            }
        }
    }
}
