/*
 * Loads the detail of one trip order for the logged-in user and hands it to the view when the
 * server answers result 0.
 */
package com.mivilor.locationservice.dragger.presenter;

import android.content.Context;

import com.mivilor.locationservice.dragger.SimpleCallback;
import com.mivilor.locationservice.dragger.UserRepository;
import com.mivilor.locationservice.dragger.contract.TripDetailContract;
import com.mivilor.locationservice.result.LoginUser;
import com.mivilor.locationservice.result.TripOrderDetailResult;

import retrofit2.Call;
import retrofit2.Response;

public class TripDetailPresenter extends BaseUserPresenter<TripDetailContract.ITripDetailView>
        implements TripDetailContract.ITripDetailPresenter{


    public TripDetailPresenter(UserRepository userRepository, TripDetailContract.ITripDetailView view) {
        super(userRepository, view);
    }

    @Override
    public void requestTripOrder(Context context, String oid) {
        // Assumes a login user is stored, since getUserId is called on it directly; that id and
        // oid together select the detail to fetch.
        LoginUser loginUser = getLoginUser(context);
        Call<TripOrderDetailResult> call = mUserRepository.requestOrderDetailList(loginUser.getUserId(), oid);
        call.enqueue(new SimpleCallback<TripOrderDetailResult>(context, getCallManager()){

            @Override
            public void onSuccess(Response<TripOrderDetailResult> response) {
                super.onSuccess(response);
                // A non-zero result leaves the view untouched and shows no message.
                if(response.body().getResult() == 0){
                    if(mView != null) {
                        mView.showTripDetail(response.body().getData());
                    }
                }
            }

            @Override
            public void onFinish(Call<TripOrderDetailResult> call) {
                // Only delegates to the base finish handling; nothing view-specific happens here.
                super.onFinish(call);
            }
        });
        // Enqueued first and then passed to addCall, the same order used by the other requests in
        // these presenters.
        addCall(call);
    }

    @Override
    public void commentOrder(Context context, String oid, int rating, String content) {
    }
}
