/*
 * Holds the user info view and builds a UserInfoPresenter from it and a UserRepository. The graph
 * obtains the repository through the Retrofit and repository bindings inherited from UserModule.
 */
package com.mivilor.locationservice.dragger.moduel;

import com.mivilor.locationservice.dragger.UserRepository;
import com.mivilor.locationservice.dragger.contract.UserInfoContract;
import com.mivilor.locationservice.dragger.presenter.UserInfoPresenter;

import dagger.Provides;

@dagger.Module
public class UserInfoModule extends UserModule {
  private UserInfoContract.IUserInfoView mView;

  public UserInfoModule(UserInfoContract.IUserInfoView view) {
    mView = view;
  }

  @Provides
  public UserInfoContract.IUserInfoPresenter provideUserInfoPresenter(UserRepository repository) {
    return new UserInfoPresenter(repository, mView);
  }
}
