/*
 * Sets RegisterActivity's register presenter field from a Provider, calling get() once per
 * injection. injectMembers throws NullPointerException for a null activity.
 * injectMRegisterPresenter assigns the field with no such check, so a null activity fails on the
 * field write.
 */
package com.mivilor.locationservice.activity;

import com.mivilor.locationservice.dragger.contract.RegisterContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<RegisterContract.IRegisterPresenter> mRegisterPresenterProvider;

  public RegisterActivity_MembersInjector(
      Provider<RegisterContract.IRegisterPresenter> mRegisterPresenterProvider) {
    // The assert runs only with assertions enabled, so normally a null provider is stored and
    // fails at the first get().
    assert mRegisterPresenterProvider != null;
    this.mRegisterPresenterProvider = mRegisterPresenterProvider;
  }

  public static MembersInjector<RegisterActivity> create(
      Provider<RegisterContract.IRegisterPresenter> mRegisterPresenterProvider) {
    return new RegisterActivity_MembersInjector(mRegisterPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mRegisterPresenter = mRegisterPresenterProvider.get();
  }

  public static void injectMRegisterPresenter(
      RegisterActivity instance,
      Provider<RegisterContract.IRegisterPresenter> mRegisterPresenterProvider) {
    instance.mRegisterPresenter = mRegisterPresenterProvider.get();
  }
}
