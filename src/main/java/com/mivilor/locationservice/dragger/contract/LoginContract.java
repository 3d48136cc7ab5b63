/*
 * Declares the login view and presenter: the presenter starts a mobile and password login or a
 * social login, and the view can re-enable its controls or open the home screen. The presenter
 * extends plain IPresenter, so it has no login-user save or read methods.
 */
package com.mivilor.locationservice.dragger.contract;

import android.content.Context;

import com.mivilor.locationservice.dragger.presenter.IPresenter;
import com.mivilor.locationservice.view.IView;

public class LoginContract {
    public interface ILoginView extends IView {

        void enableUi();

        void startHomeActivity();
    }

    public interface ILoginPresenter extends IPresenter<ILoginView> {
            /**
            * 登陆
            */
           void beginLogin(Context context, String mobileStr, String passwordStr);
            /**
             * Takes any Context; gender is an int.
             */
            void socialLogin(Context context,String type,String id,String nickname,int gender,boolean isSocialLogin);

    }
}
