/*
 * Sets MainActivity's home presenter field from a Provider, with one get() call per injection.
 * create and the constructor wrap the provider. injectMembers checks the activity for null, while
 * injectMHomePresenter sets the same field without that check.
 */
package com.mivilor.locationservice.activity;

import com.mivilor.locationservice.dragger.contract.HomeContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<HomeContract.IHomePresenter> mHomePresenterProvider;

  public MainActivity_MembersInjector(Provider<HomeContract.IHomePresenter> mHomePresenterProvider) {
    // This is checked only when the JVM runs with assertions enabled; otherwise a null provider is
    // stored and fails at the first get().
    assert mHomePresenterProvider != null;
    this.mHomePresenterProvider = mHomePresenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<HomeContract.IHomePresenter> mHomePresenterProvider) {
    return new MainActivity_MembersInjector(mHomePresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mHomePresenter = mHomePresenterProvider.get();
  }

  public static void injectMHomePresenter(
      MainActivity instance, Provider<HomeContract.IHomePresenter> mHomePresenterProvider) {
    instance.mHomePresenter = mHomePresenterProvider.get();
  }
}
