/*
 * Handles password and social login as a two-step chain. The login call returns a user id and a
 * token, then requestUserInfo stores the token, fetches the profile, and saves the user before the
 * view opens the home screen. Unlike the other presenters, it extends BasePresenter directly and
 * holds its own UserRepository. When the profile request succeeds, it also resumes JPush if push
 * is stopped and sets the push alias to the user id. Every call goes through SimpleCallback with
 * getCallManager() and addCall, and view calls are skipped when mView is null.
 */
package com.mivilor.locationservice.dragger.presenter;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.mivilor.locationservice.R;
import com.mivilor.locationservice.dragger.SimpleCallback;
import com.mivilor.locationservice.dragger.UserRepository;
import com.mivilor.locationservice.dragger.contract.LoginContract;
import com.mivilor.locationservice.result.LoginResult;
import com.mivilor.locationservice.result.LoginUser;

import java.util.Set;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 登录 P层
 */
public class LoginPresenter extends BasePresenter<LoginContract.ILoginView> implements LoginContract.ILoginPresenter {

    /**
     * Held here because BasePresenter is given only the view, unlike BaseUserPresenter.
     */
    private UserRepository mUserRepository;

    public LoginPresenter(UserRepository userRepository, LoginContract.ILoginView loginView) {
        super(loginView);
        this.mUserRepository = userRepository;
    }

    /**
     * Logs in with mobile and password. The form is re-enabled in onFinish rather than in each
     * result branch.
     */
    @Override
    public void beginLogin(final Context context, String mobile, String password) {
        Call<LoginResult> loginCall = mUserRepository.login(mobile, password);
        loginCall.enqueue(new SimpleCallback<LoginResult>(context, getCallManager()) {
            @Override
            public void onSuccess(Response<LoginResult> response) {
                super.onSuccess(response);
                // Code 0 moves on to requestUserInfo with the returned id and token, marked as not
                // a social login, and 1004 shows information_error. The follow-up request is only
                // started while a view is attached.
                if (response.body().getResult() == 0) {
                    if (mView != null) {
                        requestUserInfo(context, response.body().getData().getUserId(), response.body().getData().getToken(), false);
                    }
                } else if (response.body().getResult() == 1004) {
                    if (mView != null) {
                        mView.showMessage(context.getString(R.string.information_error));
                    }
                }
            }

            @Override
            public void onFailure(Response<LoginResult> response) {
                super.onFailure(response);
                if (mView != null) {
                    mView.showMessage(context.getString(R.string.login_failed));
                }
            }

            @Override
            public void onFinish(Call<LoginResult> call) {
                // Hides the dialog and calls enableUi from one place, so neither result branch has
                // to repeat them.
                super.onFinish(call);
                if (mView != null) {
                    mView.hideLoadingDialog();
                    mView.enableUi();
                }
            }
        });
        addCall(loginCall);
    }

    /**
     * Logs in with a social account given by type, id, nickname and gender. isSocialLogin is
     * passed through to requestUserInfo and ends up stored on the saved LoginUser.
     */
    @Override
    public void socialLogin(final Context context, String type, String id, String nickname, int gender, final boolean isSocialLogin) {
        Call<LoginResult> socialLogin = mUserRepository.socialLogin(type, id, nickname, gender);
        socialLogin.enqueue(new SimpleCallback<LoginResult>(context, getCallManager()) {
            @Override
            public void onSuccess(Response<LoginResult> response) {
                super.onSuccess(response);
                // Any code other than 0 shows login_failed here, unlike beginLogin, which shows a
                // message only for code 1004.
                if (response.body().getResult() == 0) {
                    if (mView != null) {
                        requestUserInfo(context, response.body().getData().getUserId(), response.body().getData().getToken(), isSocialLogin);
                    }
                } else {
                    if (mView != null) {
                        mView.showMessage(context.getString(R.string.login_failed));
                    }
                }
            }

            @Override
            public void onFailure(Response<LoginResult> response) {
                super.onFailure(response);
                if (mView != null) {
                    mView.showMessage(context.getString(R.string.login_failed));
                }
            }

            @Override
            public void onFinish(Call<LoginResult> call) {
                super.onFinish(call);
                // Only the loading dialog is hidden here, and enableUi is not called, unlike in
                // beginLogin.
                if (mView != null) {
                    mView.hideLoadingDialog();
                }
            }
        });
        addCall(socialLogin);
    }

    /**
     * Second step of the login. The token is saved before the profile request is sent, so it is
     * already stored even if this request fails, and the home presenter reads it back with
     * getTokenMessage.
     */
    private void requestUserInfo(final Context context, final String userId, String token, final boolean isSocialLogin) {
        UserRepository.saveTokenMessage(context, token);

        Call<LoginUser> userResult = mUserRepository.requestUserInfo(userId, token);
        userResult.enqueue(new SimpleCallback<LoginUser>(context, getCallManager()) {
            @Override
            public void onSuccess(Response<LoginUser> response) {
                super.onSuccess(response);
                if (response.body().getResult() == 0) {
                    // Push is resumed only when it is stopped, and then the alias is set to the
                    // user id so pushes can reach this user.
                    if (JPushInterface.isPushStopped(context))
                        JPushInterface.resumePush(context);
                    JPushInterface.setAlias(context, userId, new TagAliasCallback() {
                        @Override
                        public void gotResult(int i, String s, Set<String> set) {

                        }
                    });
                    // The user id from the login reply and the social flag are set on the profile
                    // before it is saved, because other presenters read getUserId() from the
                    // stored login user.
                    LoginUser loginUser = response.body().getData();
                    loginUser.setUserId(userId);
                    loginUser.setSocialLogin(isSocialLogin);
                    mUserRepository.saveLoginUser(context, loginUser);
                    if (mView != null) {
                        // The home screen is opened only after saveLoginUser has run.
                        mView.startHomeActivity();
                    }
                } else {
                    if (mView != null) {
                        mView.showMessage(context.getString(R.string.login_failed));
                    }
                }
            }

            @Override
            public void onFailure(Response<LoginUser> response) {
                super.onFailure(response);
                if (mView != null) {
                    mView.showMessage(context.getString(R.string.login_failed));
                }
            }
        });
        addCall(userResult);

    }
}
