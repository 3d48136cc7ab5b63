/*
 * Runs four help-screen requests: the agreement page URL, customer feedback, the paged message
 * center and a trajectory query. Each request is one asynchronous repository call, enqueued with a
 * SimpleCallback tied to getCallManager() and then passed to addCall. Only a result code of 0
 * sends data to the view. Apart from the agreement request, each one is keyed by the user id from
 * getLoginUser(context), and every view callback is skipped when mView is null.
 */
package com.mivilor.locationservice.dragger.presenter;

import android.content.Context;

import com.mivilor.locationservice.R;
import com.mivilor.locationservice.dragger.SimpleCallback;
import com.mivilor.locationservice.dragger.UserRepository;
import com.mivilor.locationservice.dragger.contract.HelpContract;
import com.mivilor.locationservice.result.AgreementResult;
import com.mivilor.locationservice.result.BaseResult;
import com.mivilor.locationservice.result.MessageCenterResult;
import com.mivilor.locationservice.result.QueryTrajectoryResult;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 帮助 P层
 */
public class HelpPresenter extends BaseUserPresenter<HelpContract.IHelpView> implements HelpContract.IHelpPresenter {

    public HelpPresenter(UserRepository userRepository, HelpContract.IHelpView view) {
        super(userRepository, view);
    }

    /**
     * Requests the agreement document of the given type. Unlike the other requests here, it sends
     * no user id.
     */
    @Override
    public void getAppArgument(final Context context, String type) {
        Call<AgreementResult> agreementResultCall = mUserRepository.registrationAgreement(type);
        agreementResultCall.enqueue(new SimpleCallback<AgreementResult>(context, getCallManager()) {
            @Override
            public void onSuccess(Response<AgreementResult> response) {
                super.onSuccess(response);
                if (response.body().getResult() == 0) {
                    if (mView != null) {
                        // Only the URL field of the returned data reaches the view.
                        mView.loadArgumentUrl(response.body().getData().getUrl());
                    }
                }
            }

            // Defers to the super implementation only and adds no view message of its own.
            @Override
            public void onFailure(Call<AgreementResult> call, Throwable t) {
                super.onFailure(call, t);
            }

            @Override
            public void onFinish(Call<AgreementResult> call) {
                // The dialog is hidden here rather than in onSuccess, so it also closes when the
                // code is nonzero.
                super.onFinish(call);
                if (mView != null) {
                    mView.hideLoadingDialog();
                }
            }
        });
        addCall(agreementResultCall);
    }

    @Override
    public void requestHelpDesc(final Context context, int type) {
    }

    /**
     * Submits the feedback text under the current user id. There is no onFinish override, so this
     * request neither hides a dialog nor ends a refresh state.
     */
    @Override
    public void customerFeedback(final Context context, String feedback) {
        Call<BaseResult> customerFeedbackCall = mUserRepository.customerFeedback(getLoginUser(context).getUserId(), feedback);
        customerFeedbackCall.enqueue(new SimpleCallback<BaseResult>(context, getCallManager()) {
            @Override
            public void onSuccess(Response<BaseResult> response) {
                super.onSuccess(response);
                // Code 0 reports success with the feedback_success string. Any other code shows
                // feedback_fail instead.
                if (response.body().getResult() == 0) {
                    if (mView != null) {
                        mView.feedbackSuccess(context.getString(R.string.feedback_success));
                    }
                } else {
                    if (mView != null) {
                        mView.showMessage(context.getString(R.string.feedback_fail));
                    }
                }
            }
        });
        addCall(customerFeedbackCall);
    }

    /**
     * Loads page mCurrentPage of the current user's message center, and the page number is
     * forwarded as given.
     */
    @Override
    public void requestMessages(final Context context, final int mCurrentPage) {
        Call<MessageCenterResult> requestMessagesCall = mUserRepository.requestMessages(getLoginUser(context).getUserId(), mCurrentPage);
        requestMessagesCall.enqueue(new SimpleCallback<MessageCenterResult>(context, getCallManager()) {
            @Override
            public void onSuccess(Response<MessageCenterResult> response) {
                super.onSuccess(response);
                if (response.body().getResult() == 0) {
                    if (mView != null) {
                        mView.refreshAdapter(response.body().getData());
                    }
                }
            }

            @Override
            public void onFinish(Call<MessageCenterResult> call) {
                super.onFinish(call);
                // Ends the refresh state whatever the result code was.
                if (mView != null) {
                    mView.onRefreshComplete();
                }
            }
        });
        addCall(requestMessagesCall);
    }

    /**
     * Fetches track points for device mCurrentId between startTime and endTime. The time strings
     * go to the repository unchanged, so their format is whatever the endpoint accepts.
     */
    @Override
    public void queryTrajectory(final Context context, String mCurrentId, String startTime, String endTime) {
        Call<QueryTrajectoryResult> queryTrajectoryCall = mUserRepository.queryTrajectory(getLoginUser(context).getUserId(), mCurrentId, startTime, endTime);
        queryTrajectoryCall.enqueue(new SimpleCallback<QueryTrajectoryResult>(context, getCallManager()) {
            @Override
            public void onSuccess(Response<QueryTrajectoryResult> response) {
                super.onSuccess(response);
                if (response.body().getResult() == 0) {
                    // The point array is handed to addOverlay as it arrives, with no filtering or
                    // sorting in this class.
                    QueryTrajectoryResult.QueryTrajectoryList[] queryTrajectoryLists = response.body().getData().getQueryTrajectoryLists();
                    if (mView != null) {
                        mView.addOverlay(queryTrajectoryLists);
                    }
                }
            }
        });
        addCall(queryTrajectoryCall);
    }
}
