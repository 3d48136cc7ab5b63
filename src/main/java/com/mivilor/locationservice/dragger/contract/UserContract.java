/*
 * Defines the user presenter base that other contracts extend to gain saving and reading the
 * logged-in user.
 */
package com.mivilor.locationservice.dragger.contract;

import android.content.Context;

import com.mivilor.locationservice.dragger.presenter.IPresenter;
import com.mivilor.locationservice.result.LoginUser;
import com.mivilor.locationservice.view.IView;

public class UserContract {

    /**
     * T binds each presenter to its own view type; both methods take a Context.
     */
    public interface IUserPresenter<T extends IView> extends IPresenter<T> {

        /**
         * 保存登陆用户信息
         *
         * @param loginUser 用户信息
         */
        void saveLoginUser(Context context, LoginUser loginUser);

        /**
         * 获取登陆用户信息
         */
        LoginUser getLoginUser(Context context);

    }
}
