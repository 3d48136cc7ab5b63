/*
 * Fills BaseFragment's presenter field from a Provider given at construction. injectMembers and
 * the static injectMFollowPresenter both call the provider's get on every injection. Whether each
 * fragment receives a new or a shared presenter therefore depends on how the provider is scoped.
 */
package com.mivilor.locationservice.fragment;

import com.mivilor.locationservice.dragger.contract.FollowContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<FollowContract.IFollowPresenter> mFollowPresenterProvider;

  public BaseFragment_MembersInjector(Provider<FollowContract.IFollowPresenter> mFollowPresenterProvider) {  
    // The assert only runs when Java assertions are enabled; otherwise a null provider is accepted
    // and fails later at get.
    assert mFollowPresenterProvider != null;
    this.mFollowPresenterProvider = mFollowPresenterProvider;
  }

  public static MembersInjector<BaseFragment> create(Provider<FollowContract.IFollowPresenter> mFollowPresenterProvider) {  
      return new BaseFragment_MembersInjector(mFollowPresenterProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {  
    // A null fragment is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mFollowPresenter = mFollowPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, this has no null check, so a null instance fails with
   * NullPointerException on the field write.
   */
  public static void injectMFollowPresenter(BaseFragment instance, Provider<FollowContract.IFollowPresenter> mFollowPresenterProvider) {  
    instance.mFollowPresenter = mFollowPresenterProvider.get();
  }
}
