/*
 * Dagger field injector for FindPasswordActivity. It holds a provider of the presenter, and each
 * injection assigns a fresh result of provider.get() to the activity's mFindPasswordPresenter
 * field.
 */
package com.mivilor.locationservice.activity;

import com.mivilor.locationservice.dragger.contract.FindPasswordContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindPasswordActivity_MembersInjector implements MembersInjector<FindPasswordActivity> {
  private final Provider<FindPasswordContract.IFindPasswordPresenter> mFindPasswordPresenterProvider;

  public FindPasswordActivity_MembersInjector(
      Provider<FindPasswordContract.IFindPasswordPresenter> mFindPasswordPresenterProvider) {
    // This check runs only when Java assertions are enabled.
    assert mFindPasswordPresenterProvider != null;
    this.mFindPasswordPresenterProvider = mFindPasswordPresenterProvider;
  }

  public static MembersInjector<FindPasswordActivity> create(
      Provider<FindPasswordContract.IFindPasswordPresenter> mFindPasswordPresenterProvider) {
    return new FindPasswordActivity_MembersInjector(mFindPasswordPresenterProvider);
  }

  @Override
  public void injectMembers(FindPasswordActivity instance) {
    if (instance == null) {
      // injectMembers rejects a null activity. The static injectMFindPasswordPresenter below makes
      // no such check.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mFindPasswordPresenter = mFindPasswordPresenterProvider.get();
  }

  public static void injectMFindPasswordPresenter(FindPasswordActivity instance,
      Provider<FindPasswordContract.IFindPasswordPresenter> mFindPasswordPresenterProvider) {
    instance.mFindPasswordPresenter = mFindPasswordPresenterProvider.get();
  }
}
