/*
 * Fetches one page of the logged-in user's trip orders and passes the page data to the view. The
 * view's refresh is ended from the finish hook, apart from the success path.
 */
package com.mivilor.locationservice.dragger.presenter;

import android.content.Context;

import com.mivilor.locationservice.dragger.SimpleCallback;
import com.mivilor.locationservice.dragger.UserRepository;
import com.mivilor.locationservice.dragger.contract.TripContract;
import com.mivilor.locationservice.result.TripResult;

import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Response;

public class TripPresenter extends BaseUserPresenter<TripContract.ITripView>
        implements TripContract.ITripPresenter {

    public TripPresenter(UserRepository userRepository, TripContract.ITripView view) {
        super(userRepository, view);
    }

    @Override
    public void requestOrderList(Context context, int currentPage) {
        // The user id is read from stored login data on every request, so a user must already be
        // saved or getUserId fails.
        String userId = mUserRepository.getLoginUser(context).getUserId();
        // currentPage is passed unchanged to the repository.
        Call<TripResult> call = mUserRepository.requestOrderList(userId, currentPage);
        call.enqueue(new SimpleCallback<TripResult>(context, getCallManager()){

            @Override
            public void onSuccess(Response<TripResult> response) {
                super.onSuccess(response);
                if(response.body().getResult() == 0){
                    Arrays.asList(response.body().getData().getList());
                    if(mView != null) {
                        // The whole data object, not only its list, goes to refreshAdapter, and
                        // only when the result is 0.
                        mView.refreshAdapter(response.body().getData());
                    }
                }
            }

            @Override
            public void onFinish(Call<TripResult> call) {
                super.onFinish(call);
                // onRefreshComplete sits in the finish hook, so it does not depend on the result
                // code.
                if(mView != null) {
                    mView.onRefreshComplete();
                }
            }
        });
        addCall(call);
    }
}
