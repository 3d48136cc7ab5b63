/*
 * Pairs the login view passed at construction with a UserRepository to build a LoginPresenter. The
 * repository comes from the Retrofit-backed provider methods this module inherits from UserModule.
 */
package com.mivilor.locationservice.dragger.moduel;

import com.mivilor.locationservice.dragger.UserRepository;
import com.mivilor.locationservice.dragger.contract.LoginContract;
import com.mivilor.locationservice.dragger.presenter.LoginPresenter;

import dagger.Provides;

/**
 * 提供登录相关依赖
 */
@dagger.Module
public class LoginModule extends UserModule {
  private LoginContract.ILoginView mLoginView;

  public LoginModule(LoginContract.ILoginView loginView) {
    mLoginView = loginView;
  }

  @Provides
  LoginContract.ILoginPresenter provideLoginPresenter(UserRepository userRepository) {
    return new LoginPresenter(userRepository, mLoginView);
  }
}
