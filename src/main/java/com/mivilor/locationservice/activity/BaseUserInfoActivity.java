/*
 * Base screen for the user-account pages. initInject binds views, then builds a Dagger component
 * from the application component and a UserInfoModule holding this activity as the view, which
 * fills mUserInfoPresenter. getPresenters exposes that one presenter. The view callbacks are empty
 * defaults, so subclasses override only the results they react to.
 */
package com.mivilor.locationservice.activity;

import butterknife.ButterKnife;

import com.mivilor.locationservice.dragger.component.DaggerUserInfoComponent;
import com.mivilor.locationservice.dragger.contract.UserInfoContract;
import com.mivilor.locationservice.dragger.moduel.UserInfoModule;
import com.mivilor.locationservice.dragger.presenter.IPresenter;

import javax.inject.Inject;

public abstract class BaseUserInfoActivity extends BaseActivity implements UserInfoContract.IUserInfoView {
    @Inject
    UserInfoContract.IUserInfoPresenter mUserInfoPresenter;


    @Override
    protected void initInject() {
        // Views are bound before injection, so a subclass calling super.initInject can use its
        // bound fields right afterwards.
        ButterKnife.bind(this);
        DaggerUserInfoComponent.builder()
                .applicationComponent(getApplicationComponent())
                .userInfoModule(new UserInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public IPresenter[] getPresenters() {
        return new IPresenter[]{
                mUserInfoPresenter
        };
    }


    @Override
    public void uploadUserInfoSuccess() {

    }

    @Override
    public void alertPasswordSuccess() {

    }

    @Override
    public void alertPasswordFinish() {

    }

    @Override
    public void uploadAvatarSuccess(String imagePath) {

    }

    @Override
    public void alterMobileSuccess() {

    }

    @Override
    public void updateUserInfo() {

    }

}
