/*
 * Declares the find-password view and presenter: the presenter requests a mobile code and submits
 * the reset, and the view can re-enable its controls or open the home screen. The presenter
 * extends IPresenter directly, without login-user methods.
 */
package com.mivilor.locationservice.dragger.contract;

import android.content.Context;

import com.mivilor.locationservice.dragger.presenter.IPresenter;
import com.mivilor.locationservice.view.IView;

public class FindPasswordContract {
    public interface IFindPasswordView extends IView {

        void enableUi();

        void startHomeActivity();
    }

    public interface IFindPasswordPresenter extends IPresenter<IFindPasswordView> {
        /**
        * 请求验证码
        */
       void requestMobileCode(Context context,String mobileStr, String key);
       /**
        * 确认密码
        */
       void findPassWord(Context context,String mobileStr, String code);

    }
}
