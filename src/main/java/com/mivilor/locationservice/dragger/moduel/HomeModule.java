/*
 * Binds the home screen's presenter: the view given to the constructor is kept and paired with the
 * UserRepository that the graph resolves through the methods inherited from UserModule.
 */
package com.mivilor.locationservice.dragger.moduel;

import com.mivilor.locationservice.dragger.UserRepository;
import com.mivilor.locationservice.dragger.contract.HomeContract;
import com.mivilor.locationservice.dragger.presenter.HomePresenter;

import dagger.Provides;

@dagger.Module
public class HomeModule extends UserModule {

  private HomeContract.IHomeView mHomeView;

  public HomeModule(HomeContract.IHomeView homeView) {
    mHomeView = homeView;
  }

  @Provides
  HomeContract.IHomePresenter provideHomePresenter(UserRepository userRepository) {
    return new HomePresenter(userRepository, mHomeView);
  }
}
