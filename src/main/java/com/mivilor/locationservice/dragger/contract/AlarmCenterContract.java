/*
 * Pairs an alarm-center view, which gets a result and a separate refresh-complete signal, with a
 * presenter that requests pages of alarms and inherits login-user saving and reading.
 */
package com.mivilor.locationservice.dragger.contract;

import android.content.Context;

import com.mivilor.locationservice.result.AlarmCenterResult;
import com.mivilor.locationservice.view.IView;

public class AlarmCenterContract {
    public interface IAlarmCenterView extends IView{
        void refreshAdapter(AlarmCenterResult alarmCenterResult);

        /**
         * Separate from refreshAdapter, so ending the refresh state is its own call on the view.
         */
        void onRefreshComplete();

    }

    public interface IAlarmCenterPresenter extends UserContract.IUserPresenter<IAlarmCenterView> {

        /**
         * 请求故障中心列表
         */
        void requestAlarmList(Context context, int page);

    }
}
