/*
 * Handles profile changes for the logged-in user: password, mobile number, gender, nickname and
 * avatar, plus signing out. Each change reads the stored LoginUser for its userId, sends one
 * repository call and, on success, updates the stored user and notifies the view. A password
 * change runs as a chain: alterPassword, then login with the stored phone and the new password,
 * then requestUserInfo, which saves the token and the fresh user and reports success. Local edits
 * re-read the stored user through getLoginUser and write it back with saveLoginUser, changing one
 * field each time.
 */
package com.mivilor.locationservice.dragger.presenter;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.mivilor.locationservice.R;
import com.mivilor.locationservice.dragger.SimpleCallback;
import com.mivilor.locationservice.dragger.UserRepository;
import com.mivilor.locationservice.dragger.contract.UserInfoContract;
import com.mivilor.locationservice.result.BaseResult;
import com.mivilor.locationservice.result.ImageResult;
import com.mivilor.locationservice.result.LoginResult;
import com.mivilor.locationservice.result.LoginUser;
import com.mivilor.locationservice.result.MobileCodeResult;

import java.io.File;

import retrofit2.Call;
import retrofit2.Response;

public class UserInfoPresenter extends BaseUserPresenter<UserInfoContract.IUserInfoView>
        implements UserInfoContract.IUserInfoPresenter{

    public UserInfoPresenter(UserRepository repository, UserInfoContract.IUserInfoView view) {
        super(repository, view);
    }

    @Override
    public void clearLogin(Context context) {
        // Stored login data is cleared first, then JPush is stopped for this context, so push
        // messages stop on sign-out.
        mUserRepository.clearLogin(context);
        JPushInterface.stopPush(context);
    }

    @Override
    public void alterPassword(final Context context, final String newPwd) {
        // Kept final so the success callback can reuse the stored phone number to log in again.
        final LoginUser loginUser = mUserRepository.getLoginUser(context);
        Call<BaseResult> call = mUserRepository.alertPassword(loginUser.getUserId(), newPwd);
        call.enqueue(new SimpleCallback<BaseResult>(context, getCallManager()){

            @Override
            public void onSuccess(Response<BaseResult> response) {
                super.onSuccess(response);
                if(response.body().getResult() == 0) {
                    // Result 0 logs in again with the stored phone and the new password, which
                    // refreshes the token and the stored user; any other result shows the
                    // alter-failed message.
                    login(context, loginUser.getPhone(), newPwd);
                } else {
                    if(mView != null) {
                        mView.showMessage(context.getString(R.string.alter_failed));
                    }
                }
            }

            @Override
            public void onFailure(Response<BaseResult> response) {
                if(mView != null) {
                    mView.showMessage(context.getString(R.string.alter_failed));
                }
            }

            @Override
            public void onFinish(Call<BaseResult> call) {
                // alertPasswordFinish comes from the finish hook, while the success message
                // arrives only after the later login and info calls.
                if(mView != null) {
                    mView.alertPasswordFinish();
                }
            }
        });
        addCall(call);
    }

    /**
     * Used only after a password change: on result 0 it hands userId and token to requestUserInfo,
     * otherwise it shows the login-failed message.
     */
    private void login(final Context context, final String mobile, String password) {
        Call<LoginResult> call = mUserRepository.login(mobile, password);
        call.enqueue(new SimpleCallback<LoginResult>(context, getCallManager()){

            @Override
            public void onSuccess(Response<LoginResult> response) {
                super.onSuccess(response);
                if(response.body().getResult() == 0) {
                    requestUserInfo(context, response.body().getData().getUserId(),
                            response.body().getData().getToken());
                } else {
                    if(mView != null) {
                        mView.showMessage(context.getString(R.string.login_failed));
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
        addCall(call);
    }

    @Override
    public void uploadAvatar(final Context  context, final File file) {
        LoginUser loginUser = mUserRepository.getLoginUser(context);
        Call<ImageResult> uploadAvatar = mUserRepository.uploadAvatar(loginUser.getUserId(), file);
        uploadAvatar.enqueue(new SimpleCallback<ImageResult>(context, getCallManager()){

            @Override
            public void onSuccess(Response<ImageResult> response) {
                super.onSuccess(response);
                // Any success response updates the portrait while mView is non-null; the body's
                // result code is not read.
                if(mView != null) {
                    LoginUser loginUser = getLoginUser(context);
                    String newUrl = Uri.fromFile(file).toString();
                    loginUser.setPortrait(newUrl);
                    saveLoginUser(context, loginUser);
                    mView.uploadAvatarSuccess(newUrl);
                }
            }
        });
        addCall(uploadAvatar);
    }

    @Override
    public void requestUserInfo(final Context context, final String userId, String token) {
        // The token is saved before the request, so it is kept even if fetching the user fails.
        UserRepository.saveTokenMessage(context, token);
        Call<LoginUser> userResult = mUserRepository.requestUserInfo(userId, token);
        userResult.enqueue(new SimpleCallback<LoginUser>(context, getCallManager()){

            @Override
            public void onSuccess(Response<LoginUser> response) {
                super.onSuccess(response);
                if(response.body().getResult() == 0) {
                    if(mView != null) {
                        LoginUser loginUser = response.body().getData();
                        // The userId from the login response is set on the fetched user before
                        // saving; here the save happens only while mView is non-null, and
                        // alertPasswordSuccess ends the password-change chain.
                        loginUser.setUserId(userId);
                        mUserRepository.saveLoginUser(context, loginUser);
                        mView.alertPasswordSuccess();
                    }
                }
            }

            @Override
            public void onFailure(Response<LoginUser> response) {
                super.onFailure(response);
            }
        });
        addCall(userResult);
    }

    @Override
    public void alterMobile(final Context  context, final String mobile, String code){
        LoginUser user = mUserRepository.getLoginUser(context);
        Call<BaseResult> alterMobile = mUserRepository.alterMobile(user.getUserId(), mobile, code);
        alterMobile.enqueue(new SimpleCallback<BaseResult>(context,getCallManager() ) {
            @Override
            public void onSuccess(Response<BaseResult> response) {
                super.onSuccess(response);
                // Only result 0 stores the new number in the saved user; any other result shows a
                // short toast straight from the context, not through the view.
                if(response.body().getResult() == 0){
                    if(mView != null) {
                        LoginUser loginUser = getLoginUser(context);
                        loginUser.setPhone(mobile);
                        saveLoginUser(context, loginUser);
                        mView.alterMobileSuccess();
                    }
                } else {
                    Toast.makeText(context, "修改失败！", Toast.LENGTH_SHORT).show();
                }
            }

        });

        addCall(alterMobile);
    }

    @Override
    public void requestMobileCode(Context context, String mobile, String key) {
        Call<MobileCodeResult> call = mUserRepository.requestMobileCode(mobile, key);
        call.enqueue(new SimpleCallback<MobileCodeResult>(context, getCallManager()){

            @Override
            public void onSuccess(Response<MobileCodeResult> response) {
                super.onSuccess(response);
                if(response.body().getResult() == 0){
                    if(mView != null) {
                    }
                } else{
                    if(mView != null) {
                    }
                }
            }

            @Override
            public void onFailure(Response<MobileCodeResult> response) {
                super.onFailure(response);
                if(mView != null) {
                }
            }
        });
    }

    @Override
    public void alterGender(final Context context, final int gender) {
        LoginUser loginUser = getLoginUser(context);
        // The stored user is read once for its id and again inside the callback, so the save
        // starts from whatever is stored when the reply arrives.
        Call<BaseResult> alterGender = mUserRepository.alterGender(loginUser.getUserId(), gender);
        alterGender.enqueue(new SimpleCallback<BaseResult>(context, getCallManager()){

            @Override
            public void onSuccess(Response<BaseResult> response) {
                super.onSuccess(response);
                if(response.body().getResult() == 0) {
                    if(mView != null) {
                        LoginUser loginUser = getLoginUser(context);
                        // Gender is stored as its decimal string, so 1 is saved as "1" in the sex
                        // field.
                        loginUser.setSex(String.valueOf(gender));
                        saveLoginUser(context, loginUser);
                        mView.uploadUserInfoSuccess();
                    }
                }
            }
        });
        addCall(alterGender);
    }

    @Override
    public void alterNickname(final Context context, final String nickname) {
        LoginUser loginUser = getLoginUser(context);
        Call<BaseResult> alterNickname = mUserRepository.alterNickname(loginUser.getUserId(), nickname);
        alterNickname.enqueue(new SimpleCallback<BaseResult>(context, getCallManager()){

            @Override
            public void onSuccess(Response<BaseResult> response) {
                super.onSuccess(response);
                if(response.body().getResult() == 0) {
                    if(mView != null) {
                        LoginUser loginUser = getLoginUser(context);
                        loginUser.setNickname(nickname);
                        saveLoginUser(context, loginUser);
                        mView.uploadUserInfoSuccess();
                    }
                } else {
                    Toast.makeText(context, "修改失败！", Toast.LENGTH_SHORT).show();
                }
            }

            // Overrides the Call-and-Throwable failure hook instead of the Response-based
            // onFailure used elsewhere, and shows the toast without calling super.
            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                Toast.makeText(context, "修改失败！", Toast.LENGTH_SHORT).show();
            }
        });
        addCall(alterNickname);
    }

}
