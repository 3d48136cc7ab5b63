/*
 * Declares the register view and presenter: the presenter requests a mobile code and registers
 * with name, password and that code, and the view can re-enable its controls or open the home
 * screen.
 */
package com.mivilor.locationservice.dragger.contract;

import android.content.Context;

import com.mivilor.locationservice.dragger.presenter.IPresenter;
import com.mivilor.locationservice.view.IView;

public class RegisterContract {
    public interface IRegisterView extends IView {

        void enableUi();

        void startHomeActivity();
    }

    public interface IRegisterPresenter extends IPresenter<IRegisterView> {
        /**
        * 请求验证码
        */
       void requestMobileCode(Context context, String mobileStr, String key);

        /**
         * 注册
         */
        void register(Context context, String username, String userPass, String phoneCode);
    }
}
