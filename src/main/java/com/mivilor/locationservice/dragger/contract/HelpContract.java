/*
 * Declares the help view and presenter, covering help text by message type, paged messages,
 * feedback, app argument URLs and trajectory queries. Results come back through matching view
 * callbacks: a message result for lists, a success message for feedback, the URL string, and an
 * array of trajectory entries for the map overlay.
 */
package com.mivilor.locationservice.dragger.contract;

import android.content.Context;

import com.mivilor.locationservice.result.MessageCenterResult;
import com.mivilor.locationservice.result.QueryTrajectoryResult;
import com.mivilor.locationservice.view.IView;

public class HelpContract {
    public interface IHelpView extends IView{
        void refreshAdapter(MessageCenterResult messageCenterResult);
        void onRefreshComplete();
        void feedbackSuccess(String msg);

        void addOverlay(QueryTrajectoryResult.QueryTrajectoryList[] queryTrajectoryLists);

        void loadArgumentUrl(String argUrl);
    }

    public interface IHelpPresenter extends UserContract.IUserPresenter<IHelpView> {
        /**
         * 请求帮助中心列表
         */
        void requestHelpDesc(Context context, int messageType);

        /**
         * 请求消息中心列表
         */
        void requestMessages(Context context, int page);

        void customerFeedback(Context context,String content);

        /**
         * 获取参数地址
         */
        void getAppArgument(Context context,String type);

        /**
         * Start and end times are passed as strings; the contract sets no format.
         */
        void queryTrajectory(Context context, String eqmtNo, String queryStartTime, String queryEndTime);
    }
}
