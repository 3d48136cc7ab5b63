package com.mivilor.locationservice.dragger.contract;

import android.content.Context;

import com.mivilor.locationservice.dragger.presenter.IPresenter;
import com.mivilor.locationservice.view.IView;

public class LoginContract {
    public interface ILoginView extends IView {

        void enableUi();

        void startHomeActivity();
    }

    /**
     * Extends IPresenter directly, so login has no saveLoginUser or getLoginUser.
     */
    public interface ILoginPresenter extends IPresenter<ILoginView> {
            /**
            * 登陆
            */
           void beginLogin(Context context, String mobileStr, String passwordStr);
            /**
             * Takes any Context despite the parameter name; gender is an int.
             */
            void socialLogin(Context activity,String unionId,String nickName,String headImg,int gender,boolean local);

    }
}
