/*
 * Keeps the registration view and, on each request, builds a RegisterPresenter from it and a
 * UserRepository obtained through the inherited UserModule bindings.
 */
package com.mivilor.locationservice.dragger.moduel;

import com.mivilor.locationservice.dragger.UserRepository;
import com.mivilor.locationservice.dragger.contract.RegisterContract;
import com.mivilor.locationservice.dragger.presenter.RegisterPresenter;

import dagger.Provides;

/**
 * 用于提供注册相关依赖
 */
@dagger.Module
public class RegisterModule extends UserModule {
  private RegisterContract.IRegisterView mRegisterView;

  public RegisterModule(RegisterContract.IRegisterView registerView) {
    mRegisterView = registerView;
  }

  @Provides
  public RegisterContract.IRegisterPresenter provideRegisterPresenter(UserRepository repository) {
    // RegisterPresenter takes the view before the repository, the reverse of the argument order
    // the other presenters here use.
    return new RegisterPresenter(mRegisterView, repository);
  }
}
