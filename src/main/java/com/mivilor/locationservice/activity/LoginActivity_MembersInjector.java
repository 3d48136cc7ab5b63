/*
 * Sets LoginActivity.mLoginPresenter from a provider: injectMembers uses the one held since
 * construction, and injectMLoginPresenter takes one per call. Each call asks the provider again,
 * so whether activities share a presenter depends on that provider.
 */
package com.mivilor.locationservice.activity;

import com.mivilor.locationservice.dragger.contract.LoginContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills LoginActivity's presenter field from the provider given at construction.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginContract.ILoginPresenter> mLoginPresenterProvider;

  public LoginActivity_MembersInjector(
      Provider<LoginContract.ILoginPresenter> mLoginPresenterProvider) {
    assert mLoginPresenterProvider != null;
    this.mLoginPresenterProvider = mLoginPresenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginContract.ILoginPresenter> mLoginPresenterProvider) {
    return new LoginActivity_MembersInjector(mLoginPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mLoginPresenter = mLoginPresenterProvider.get();
  }

  /**
   * There is no null check here, unlike injectMembers, so a null instance ends in a
   * NullPointerException at the field write.
   */
  public static void injectMLoginPresenter(
      LoginActivity instance, Provider<LoginContract.ILoginPresenter> mLoginPresenterProvider) {
    instance.mLoginPresenter = mLoginPresenterProvider.get();
  }
}
