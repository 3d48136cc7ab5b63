/*
 * Fills MainMapActivity's home presenter field from a Provider held by this injector.
 * injectMembers refuses a null activity with a NullPointerException before calling get().
 * injectMHomePresenter does the same assignment for a caller that already has a provider, and
 * skips the check.
 */
package com.mivilor.locationservice.activity;

import com.mivilor.locationservice.dragger.contract.HomeContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainMapActivity_MembersInjector implements MembersInjector<MainMapActivity> {
  private final Provider<HomeContract.IHomePresenter> mHomePresenterProvider;

  public MainMapActivity_MembersInjector(
      Provider<HomeContract.IHomePresenter> mHomePresenterProvider) {
    assert mHomePresenterProvider != null;
    this.mHomePresenterProvider = mHomePresenterProvider;
  }

  public static MembersInjector<MainMapActivity> create(
      Provider<HomeContract.IHomePresenter> mHomePresenterProvider) {
    return new MainMapActivity_MembersInjector(mHomePresenterProvider);
  }

  @Override
  public void injectMembers(MainMapActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so whether activities share one presenter depends on the
    // provider's scope.
    instance.mHomePresenter = mHomePresenterProvider.get();
  }

  public static void injectMHomePresenter(
      MainMapActivity instance, Provider<HomeContract.IHomePresenter> mHomePresenterProvider) {
    instance.mHomePresenter = mHomePresenterProvider.get();
  }
}
