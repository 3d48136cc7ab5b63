/*
 * Loads the administrator and follow lists for a device and sends the follow flag, passing server
 * replies to the attached view. Each method reads the logged-in user's id from the repository and
 * builds a Retrofit call. It enqueues that call with a SimpleCallback bound to the presenter's
 * call manager, then registers it with addCall. Only result code 0 sends list data to the view,
 * while the onFinish overrides reset the view's loading or refresh state. Every view call checks
 * mView for null first, so a reply that arrives with no view attached changes nothing.
 */
package com.mivilor.locationservice.dragger.presenter;

import android.content.Context;

import com.mivilor.locationservice.dragger.SimpleCallback;
import com.mivilor.locationservice.dragger.UserRepository;
import com.mivilor.locationservice.dragger.contract.FollowContract;
import com.mivilor.locationservice.result.AdministratorListResult;
import com.mivilor.locationservice.result.BaseResult;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 车辆跟踪卖弄 P层
 */
public class FollowPresenter extends BaseUserPresenter<FollowContract.IFollowView> implements FollowContract.IFollowPresenter {

    /**
     * The repository and view go to BaseUserPresenter, and this class then uses them as
     * mUserRepository and mView.
     */
    public FollowPresenter(UserRepository userRepository, FollowContract.IFollowView view) {
        super(userRepository, view);
    }

    /**
     * Fetches one page of administrators for the device with the given imei. Both page and imei
     * are forwarded to the repository unchanged.
     */
    @Override
    public void getAdministratorList(final Context context, int page, String imei) {
        // The user id is read from the stored login user each time a request is made, not cached
        // in the presenter.
        String userId = mUserRepository.getLoginUser(context).getUserId();
        Call<AdministratorListResult> administratorListCall = mUserRepository.getAdministratorList(userId, page, imei);
        administratorListCall.enqueue(new SimpleCallback<AdministratorListResult>(context, getCallManager()) {
            @Override
            public void onSuccess(Response<AdministratorListResult> response) {
                super.onSuccess(response);
                // Only code 0 refreshes the adapter. Any other code leaves the current list in
                // place, and onFinish below still stops the indicators.
                if (response.body().getResult() == 0) {
                    if (mView != null) {
                        mView.refreshAdapter(response.body().getData());
                    }
                }
            }

            @Override
            public void onFinish(Call<AdministratorListResult> call) {
                // This is the only place where this request hides the loading dialog and ends the
                // refresh state, and it does so whatever the result code was.
                super.onFinish(call);
                if (mView != null) {
                    mView.hideLoadingDialog();
                    mView.onRefreshComplete();
                }
            }
        });
        // The call is registered after it is enqueued, so it is tracked with the presenter's other
        // outstanding calls.
        addCall(administratorListCall);
    }

    /**
     * Sends the care flag for equipmentId as given. The view hears back through updateCareResult
     * in onFinish, not in onSuccess, so it is notified whatever code the server returned.
     */
    @Override
    public void isCareDevice(final Context context, String equipmentId, String care) {
        final String userId = mUserRepository.getLoginUser(context).getUserId();
        Call<BaseResult> careDeviceCall = mUserRepository.isCareDevice(userId, equipmentId, care);
        careDeviceCall.enqueue(new SimpleCallback<BaseResult>(context, getCallManager()) {
            @Override
            public void onSuccess(Response<BaseResult> response) {
                super.onSuccess(response);
                if (response.body().getResult() == 0) {

                }
            }

            @Override
            public void onFinish(Call<BaseResult> call) {
                super.onFinish(call);
                if (mView != null) {
                    mView.updateCareResult();
                }
            }
        });
        addCall(careDeviceCall);
    }

    /**
     * Same flow as getAdministratorList but against the follow-list endpoint, and it fills the
     * same refreshAdapter. Its onFinish only ends the refresh state and does not hide a loading
     * dialog.
     */
    @Override
    public void getFollowList(final Context context, int mCurrentPage, String mImei) {
        String userId = mUserRepository.getLoginUser(context).getUserId();
        Call<AdministratorListResult> getFollowListCall = mUserRepository.getFollowList(userId, mCurrentPage, mImei);
        getFollowListCall.enqueue(new SimpleCallback<AdministratorListResult>(context, getCallManager()) {
            @Override
            public void onSuccess(Response<AdministratorListResult> response) {
                super.onSuccess(response);
                if (response.body().getResult() == 0) {
                    if (mView != null) {
                        mView.refreshAdapter(response.body().getData());
                    }
                }
            }

            @Override
            public void onFinish(Call<AdministratorListResult> call) {
                super.onFinish(call);
                if (mView != null) {
                    mView.onRefreshComplete();
                }
            }
        });
        addCall(getFollowListCall);
    }
}
