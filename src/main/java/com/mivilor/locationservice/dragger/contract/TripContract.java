/*
 * Declares the trip list view and presenter: the presenter requests one page of orders at a time,
 * and the view receives each TripResult and a separate refresh-complete signal.
 */
package com.mivilor.locationservice.dragger.contract;

import android.content.Context;

import com.mivilor.locationservice.result.TripResult;
import com.mivilor.locationservice.view.IView;

public class TripContract {
    public interface ITripView extends IView{
        void refreshAdapter(TripResult tripResult);

        void onRefreshComplete();

    }

    /**
     * Same shape as the alarm center presenter.
     */
    public interface ITripPresenter extends UserContract.IUserPresenter<ITripView> {

        /**
         * 请求行程列表
         */
        void requestOrderList(Context context, int page);

    }
}
