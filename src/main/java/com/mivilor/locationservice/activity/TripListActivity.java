/*
 * Lists the user's trips page by page in a pull-to-refresh list and opens the detail screen for a
 * tapped trip. Pulling down resets to page 1, and pulling up requests mCurrentPage. The presenter
 * answers through refreshAdapter, which replaces or extends the adapter and moves mCurrentPage to
 * the next page. The presenter is injected in initInject.
 */
package com.mivilor.locationservice.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mivilor.locationservice.R;
import com.mivilor.locationservice.adapter.TripListAdapter;
import com.mivilor.locationservice.dragger.component.DaggerTripComponent;
import com.mivilor.locationservice.dragger.contract.TripContract;
import com.mivilor.locationservice.dragger.moduel.TripModule;
import com.mivilor.locationservice.dragger.presenter.IPresenter;
import com.mivilor.locationservice.result.TripResult;
import com.mivilor.locationservice.utils.UIToolBar;
import com.mivilor.locationservice.utils.Utils;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class TripListActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        UIToolBar.OnToolButtonClickListener, PullToRefreshBase.OnRefreshListener2<ListView>, TripContract.ITripView {

    @BindView(R.id.toolbar)
    UIToolBar toolBar;
    @BindView(R.id.notrip)
    LinearLayout notrip;
    @BindView(R.id.list_view_trip)
    PullToRefreshListView mRefreshListView;
    @Inject
    TripContract.ITripPresenter mTripPresenter;
    private TripListAdapter tripListAdapter;
    /**
     * Page number for the next request, starting at 1. refreshAdapter increments it after each
     * non-empty page.
     */
    private int mCurrentPage = 1;


    @Override
    public int getContentView() {
        return R.layout.triplist_activity;
    }

    @Override
    protected void initInject() {
        ButterKnife.bind(this);
        DaggerTripComponent.builder()
                .applicationComponent(getApplicationComponent())
                .tripModule(new TripModule(this)).build().inject(this);

        toolBar.setToolButtonClickListener(this);
        tripListAdapter = new TripListAdapter();
        mRefreshListView.setAdapter(tripListAdapter);
        mRefreshListView.setOnRefreshListener(this);
        mRefreshListView.setOnItemClickListener(this);

        // The refreshing state is shown only when the network is available. The call is posted to
        // the list view, so it runs after initInject has returned.
        if (Utils.checkNetworkAvailable(getApplicationContext())) {
            mRefreshListView.post(new Runnable() {
                @Override
                public void run() {
                    mRefreshListView.setRefreshing(true);
                }
            });
        }
    }

    @Override
    public IPresenter[] getPresenters() {
        return new IPresenter[]{mTripPresenter};
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        mCurrentPage = 1;
        requestMyTrip();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        requestMyTrip();
    }

    @Override
    public void onRefreshComplete() {
        mRefreshListView.onRefreshComplete();
    }

    @Override
    public void refreshAdapter(TripResult trip) {
        List<TripResult.TripList> tripLists = Arrays.asList(trip.getList());
        // If the adapter already holds as many trips as the server's count and this is not page 1,
        // everything is loaded: a toast is shown and the list is left unchanged. For example, with
        // a count of 20 and 20 trips shown, a further pull up only shows the toast.
        if(Integer.valueOf(trip.getCount()) == tripListAdapter.getCount() && mCurrentPage != 1) {
            showToast(getString(R.string.no_data));
        }else {
            if (tripLists.size() > 0) {
                notrip.setVisibility(View.GONE);
                // Page 1 replaces the list and later pages append to it. With 10 trips per page,
                // the adapter holds 20 after page 2 and mCurrentPage becomes 3.
                if (mCurrentPage == 1) {
                    tripListAdapter.clear();
                }
                tripListAdapter.addAll(tripLists);
                tripListAdapter.notifyDataSetChanged();
                mCurrentPage++;
            } else if (mCurrentPage == 1) {
                // An empty first page clears the trips shown before.
                tripListAdapter.clear();
                tripListAdapter.notifyDataSetChanged();
                notrip.setVisibility(View.VISIBLE);
            }
        }
    }

    private void requestMyTrip() {
        // Skips the request when the presenter has not been injected yet.
        if (mTripPresenter != null)
            mTripPresenter.requestOrderList(getApplicationContext(), mCurrentPage);
    }


    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, TripDetailActivity.class);
        // One is subtracted from the list position before the adapter is indexed, so list row 1
        // maps to trip 0. The trip is passed under the "tripList" key that TripDetailActivity
        // reads.
        TripResult.TripList tripList = tripListAdapter.get(position - 1);
        intent.putExtra("tripList", tripList);
        startActivity(intent);
    }

}
