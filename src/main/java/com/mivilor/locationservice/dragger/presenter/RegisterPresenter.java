/*
 * Drives sign-up for a view through UserRepository calls that run in a fixed chain. A verification
 * code is requested first, then register runs, and when the server answers result 0 the presenter
 * logs in with the same mobile and password, saves the token, fetches the user's info, stores it
 * and asks the view to open the home screen. Each step starts the next only from its success
 * callback, so a later call never runs unless the earlier one returned result 0. Every view call
 * is guarded by a null check on mView, and the register, login and info calls are each passed to
 * addCall after being enqueued.
 */
package com.mivilor.locationservice.dragger.presenter;

import android.content.Context;

import com.mivilor.locationservice.R;
import com.mivilor.locationservice.dragger.SimpleCallback;
import com.mivilor.locationservice.dragger.UserRepository;
import com.mivilor.locationservice.dragger.contract.RegisterContract;
import com.mivilor.locationservice.result.BaseResult;
import com.mivilor.locationservice.result.LoginResult;
import com.mivilor.locationservice.result.LoginUser;
import com.mivilor.locationservice.result.MobileCodeResult;

import retrofit2.Call;
import retrofit2.Response;

public class RegisterPresenter extends BasePresenter<RegisterContract.IRegisterView>
        implements RegisterContract.IRegisterPresenter{

    /**
     * Source of every network call and of local token and user storage; set once in the
     * constructor.
     */
    private UserRepository mUserRepository;

    public RegisterPresenter(RegisterContract.IRegisterView registerView, UserRepository userRepository) {
        super(registerView);
        mUserRepository = userRepository;
    }

    @Override
    public void requestMobileCode(final Context context, String mobile, String key) {
        // Only a non-zero result is reported; result 0 leaves the view unchanged, and onFailure
        // shows the same failed-code message.
        Call<MobileCodeResult> call = mUserRepository.requestMobileCode(mobile, key);
        call.enqueue(new SimpleCallback<MobileCodeResult>(context, getCallManager()){

            @Override
            public void onSuccess(Response<MobileCodeResult> response) {
                super.onSuccess(response);
                if(response.body().getResult() != 0) {
                    if(mView != null) {
                        mView.showMessage(context.getString(R.string.get_mobile_code_failed));
                    }
                }
            }

            @Override
            public void onFailure(Response<MobileCodeResult> response) {
                super.onFailure(response);
                if(mView != null) {
                    mView.showMessage(context.getString(R.string.get_mobile_code_failed));
                }
            }
        });
    }

    @Override
    public void register(final Context context, final String mobile, final String password, String code) {
        Call<BaseResult> call = mUserRepository.register(mobile, password, code);
        call.enqueue(new SimpleCallback<BaseResult>(context, getCallManager()){

            @Override
            public void onSuccess(Response<BaseResult> response) {
                super.onSuccess(response);
                // Result 0 chains straight into login with the credentials just registered; 2003
                // shows the user-exists message, 2004 the code-expired message, and any other
                // non-zero code shows nothing.
                if(response.body().getResult() == 0) {
                    login(context, mobile, password);
                } else if(response.body().getResult() == 2003) {
                    if(mView != null){
                        mView.showMessage(context.getString(R.string.user_existence));
                    }
                } else if(response.body().getResult() == 2004) {
                    if(mView != null){
                        mView.showMessage(context.getString(R.string.code_expired));
                    }
                }
            }

            @Override
            public void onFailure(Response<BaseResult> response) {
                super.onFailure(response);
                if(mView != null) {
                    mView.showMessage(context.getString(R.string.register_failed));
                }
            }

            @Override
            public void onFinish(Call<BaseResult> call) {
                // enableUi is called from the finish hook rather than from onSuccess or onFailure,
                // so re-enabling the view does not depend on the result code.
                super.onFinish(call);
                if(mView != null) {
                    mView.enableUi();
                }
            }
        });
        addCall(call);
    }

    /**
     * Logs in and, on result 0, passes the returned userId and token to requestUserInfo; a
     * non-zero result shows nothing, while onFailure shows the login-failed message.
     */
    public void login(final Context context, final String mobile, final String password) {
        Call<LoginResult> loginCall = mUserRepository.login(mobile, password);
        loginCall.enqueue(new SimpleCallback<LoginResult>(context, getCallManager()){

            @Override
            public void onSuccess(Response<LoginResult> response) {
                super.onSuccess(response);
                if(response.body().getResult() == 0) {
                    // The info request is started only while mView is non-null, because its final
                    // step is a view update.
                    if(mView != null) {
                        requestUserInfo(context, response.body().getData().getUserId(),
                                response.body().getData().getToken());

                    }
                }
            }

            @Override
            public void onFailure(Response<LoginResult> response) {
                super.onFailure(response);
                if(mView != null) {
                    mView.showMessage(context.getString(R.string.login_failed));
                }
            }
        });
        addCall(loginCall);
    }

    private void requestUserInfo(final Context context, final String userId, String token) {
        // The token is saved before the info request is built, so it stays stored even if that
        // request later fails.
        UserRepository.saveTokenMessage(context, token);
        Call<LoginUser> userResult = mUserRepository.requestUserInfo(userId, token);
        userResult.enqueue(new SimpleCallback<LoginUser>(context, getCallManager()){

            @Override
            public void onSuccess(Response<LoginUser> response) {
                super.onSuccess(response);
                if(response.body().getResult() == 0) {
                    LoginUser loginUser = response.body().getData();
                    // The userId from the login response is copied onto the fetched user before
                    // saving, so the stored user carries the id that other presenters read through
                    // getLoginUser.
                    loginUser.setUserId(userId);
                    // The user is saved even when mView is null; only the switch to the home
                    // screen depends on the view.
                    mUserRepository.saveLoginUser(context, loginUser);
                    if(mView != null) {
                        mView.startHomeActivity();
                    }
                } else if(mView != null) {
                    mView.showMessage(context.getString(R.string.login_failed));
                }
            }

            @Override
            public void onFailure(Response<LoginUser> response) {
                super.onFailure(response);
                if(mView != null){
                    mView.showMessage(context.getString(R.string.login_failed));
                }
            }
        });
        addCall(userResult);
    }
}
