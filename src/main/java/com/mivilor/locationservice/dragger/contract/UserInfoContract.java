/*
 * Declares the user-info view and presenter. The presenter loads a user's info by id and token,
 * uploads an avatar as a File, changes the mobile with a requested code, changes password,
 * nickname and gender, and clears the login. The view gets a callback for each outcome, and
 * password changes report success and finish separately.
 */
package com.mivilor.locationservice.dragger.contract;

import android.content.Context;

import com.mivilor.locationservice.view.IView;

import java.io.File;

public class UserInfoContract {
    public interface IUserInfoView extends IView{
        void uploadUserInfoSuccess();
        /**
         * Receives the avatar as an image string, while the presenter's upload takes a File.
         */
        void uploadAvatarSuccess(String image);
        void alterMobileSuccess();
        /**
         * 修改密码接口成功
         */
        void alertPasswordSuccess();
        /**
         * 修改密码结束
         */
        void alertPasswordFinish();

        void updateUserInfo();
    }

    public interface IUserInfoPresenter extends UserContract.IUserPresenter<IUserInfoView> {

        void requestUserInfo(Context context,String userId,String token);

        /**
         * 用户上传头像
         */
        void uploadAvatar(Context context, File file);
        /**
         * 用户修改手机号
         */
        void alterMobile(Context context,String mobile,String code);

        /**
         * 请求验证码
         */
        void requestMobileCode(Context context, String mobileStr, String key);

        /**
         * 用户修改密码
         */
        void alterPassword(Context context,String newPwd);

        /**
         * Takes the new nickname, as alterPassword takes the new password.
         */
        void alterNickname(Context context,String nickname);

        /**
         * 用户修改性别
         */
        void alterGender(Context context,int gender);

        /**
         * Only a Context is passed; what counts as the login to clear is left to the presenter.
         */
        void clearLogin(Context context);
    }
}
