/*
 * Recovers access by phone number. requestMobileCode asks the server to send a code, and
 * findPassWord trades phone and code for a user id and token. requestUserInfo then stores the
 * token, fetches and saves the profile, and opens the home screen. Each call uses a SimpleCallback
 * with this presenter's call manager and is registered for cancellation on destroy. Unlike the
 * user presenters it extends BasePresenter and keeps its own repository field.
 */
package com.mivilor.locationservice.dragger.presenter;

import android.content.Context;

import com.mivilor.locationservice.R;
import com.mivilor.locationservice.dragger.SimpleCallback;
import com.mivilor.locationservice.dragger.UserRepository;
import com.mivilor.locationservice.dragger.contract.FindPasswordContract;
import com.mivilor.locationservice.result.LoginResult;
import com.mivilor.locationservice.result.LoginUser;
import com.mivilor.locationservice.result.MobileCodeResult;

import retrofit2.Call;
import retrofit2.Response;

public class FindPasswordPresenter extends BasePresenter<FindPasswordContract.IFindPasswordView>
        implements FindPasswordContract.IFindPasswordPresenter {

    private MobileCodeResult mMobileCodeResult;
    private UserRepository mUserRepository;

    /**
     * Takes the view first and the repository second, the reverse of the BaseUserPresenter
     * constructor order.
     */
    public FindPasswordPresenter(FindPasswordContract.IFindPasswordView view,UserRepository userRepository) {
        super(view);
        mUserRepository = userRepository;
    }

    @Override
    public void requestMobileCode(Context context, String mobile, String key) {
        // key is passed to the repository together with the phone number, unchanged.
        Call<MobileCodeResult> call = mUserRepository.requestMobileCode(mobile,key);
        call.enqueue(new SimpleCallback<MobileCodeResult>(context,getCallManager()) {
            @Override
            public void onSuccess(Response<MobileCodeResult> response) {
                super.onSuccess(response);
                if (response.body().getResult()==0){
                    if (mView!=null){
                    }
                }else {
                    if (mView!=null){
                        mView.showMessage(context.getString(R.string.get_mobile_code_failed));
                    }
                }
            }

            // This onFailure overload receives the Response rather than a Throwable; it shows the
            // same get_mobile_code_failed text as a non-zero result code.
            @Override
            public void onFailure(Response<MobileCodeResult> response) {
                super.onFailure(response);
                if (mView!=null){
                    mView.showMessage(context.getString(R.string.get_mobile_code_failed));
                }
            }
        });
        addCall(call);
    }

    @Override
    public void findPassWord(final Context context, final String mobile, String code) {
        Call<LoginResult> call = mUserRepository.findPassword(mobile,code);
        call.enqueue(new SimpleCallback<LoginResult>(context,getCallManager()) {
            @Override
            public void onSuccess(Response<LoginResult> response) {
                super.onSuccess(response);
                // Result 0 chains into requestUserInfo with the returned id and token; 4004 shows
                // notyet_registered and any other code login_failed.
                if (response.body().getResult()==0){
                    requestUserInfo(context, response.body().getData().getUserId(),response.body().getData().getToken());
                }else if(response.body().getResult()==4004){
                    if (mView!=null){
                        mView.showMessage(context.getString(R.string.notyet_registered));
                    }
                }else {
                    if (mView!=null){
                        mView.showMessage(context.getString(R.string.login_failed));
                    }
                }
            }

            @Override
            public void onFinish(Call<LoginResult> call) {
                super.onFinish(call);
                if (mView!=null){
                    // On result 0, enableUi runs here and again when the follow-up profile request
                    // finishes.
                    mView.enableUi();
                }
            }
        });
        addCall(call);
    }

    private void requestUserInfo(final Context context, final String userId, String token) {
        // The token is saved before the profile request is sent, so it stays stored even if that
        // request then fails.
        UserRepository.saveTokenMessage(context,token);
        Call<LoginUser> result = mUserRepository.requestUserInfo(userId,token);
        result.enqueue(new SimpleCallback<LoginUser>(context,getCallManager()) {
            @Override
            public void onSuccess(Response<LoginUser> response) {
                super.onSuccess(response);
                // Only result 0 saves the user and opens the home screen.
                if (response.body().getResult()==0){
                    LoginUser loginUser = response.body().getData();
                    // The id from the recovery reply is set on the profile before saving, so later
                    // getLoginUser().getUserId() calls return it.
                    loginUser.setUserId(userId);
                    mUserRepository.saveLoginUser(context,loginUser);
                    if (mView!=null){
                        mView.startHomeActivity();
                    }
                } else if (mView!=null){
                    mView.showMessage(context.getString(R.string.login_failed));
                }

            }

            @Override
            public void onFinish(Call<LoginUser> call) {
                super.onFinish(call);
                if (mView!=null){
                    mView.enableUi();
                }
            }

            @Override
            public void onFailure(Response<LoginUser> response) {
                super.onFailure(response);
                // A failed profile reply shows login_failed, the same text as a non-zero result.
                if (mView!=null){
                    mView.showMessage(context.getString(R.string.login_failed));
                }
            }
        });
        addCall(result);
    }
}
