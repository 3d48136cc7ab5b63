/*
 * Loads one page of alarms for the logged-in user and hands the rows to the alarm center view. The
 * request is built from the stored user's id and the page number. It is enqueued with a
 * SimpleCallback bound to this presenter's call manager, then registered with addCall so destroy
 * can cancel it.
 */
package com.mivilor.locationservice.dragger.presenter;

import android.content.Context;

import com.mivilor.locationservice.dragger.SimpleCallback;
import com.mivilor.locationservice.dragger.UserRepository;
import com.mivilor.locationservice.dragger.contract.AlarmCenterContract;
import com.mivilor.locationservice.result.AlarmCenterResult;

import retrofit2.Call;
import retrofit2.Response;

public class AlarmCenterPresenter
        extends BaseUserPresenter<AlarmCenterContract.IAlarmCenterView>
        implements AlarmCenterContract.IAlarmCenterPresenter {

    public AlarmCenterPresenter(UserRepository userRepository, AlarmCenterContract.IAlarmCenterView view) {
        super(userRepository, view);
    }

    @Override
    public void requestAlarmList(Context context, int mCurrentPage) {
        // getLoginUser reads the saved user through the repository; the page number is passed on
        // unchanged, so paging is tracked by the caller.
        Call<AlarmCenterResult> call=mUserRepository.getAlarmList(getLoginUser(context).getUserId(),mCurrentPage);
        call.enqueue(new SimpleCallback<AlarmCenterResult>(context,getCallManager()) {
            @Override
            public void onSuccess(Response<AlarmCenterResult> response) {
                super.onSuccess(response);
                // Only result 0 refreshes the adapter; any other code leaves the shown list as it
                // was.
                if(response.body().getResult()==0){
                    if(mView!=null){
                        mView.refreshAdapter(response.body().getData());
                    }
                }
            }

            @Override
            public void onFailure(Call<AlarmCenterResult> call, Throwable t) {
                super.onFailure(call, t);
            }

            @Override
            public void onFinish(Call<AlarmCenterResult> call) {
                super.onFinish(call);
                // Ending the refresh sits in onFinish, outside the result check, so it does not
                // depend on the result code.
                if(mView!=null){
                    mView.onRefreshComplete();
                }
            }
        });
        addCall(call);
    }
}
