/*
 * Declares the trip detail view and presenter: the presenter loads one order by id and submits a
 * rating made of an int score and a comment, and the view shows the loaded TripOrderDetailResult.
 * Login-user methods come from the user presenter.
 */
package com.mivilor.locationservice.dragger.contract;

import android.content.Context;

import com.mivilor.locationservice.result.TripOrderDetailResult;
import com.mivilor.locationservice.view.IView;

public class TripDetailContract {
    public interface ITripDetailView extends IView{
        void showTripDetail(TripOrderDetailResult result);

    }

    public interface ITripDetailPresenter extends UserContract.IUserPresenter<ITripDetailView> {

        /**
         * 获取订单详情
         */
        void requestTripOrder(Context context,String orderId);

        /**
         * 订单评价
         */
        void commentOrder(Context context,String orderId,int score,String comment);
    }
}
