/*
 * Fills the mUserInfoPresenter field of a BaseUserInfoActivity from a presenter provider. create
 * wraps the constructor, injectMembers rejects a null target before setting the field, and the
 * static helper sets the field on any given instance from any given provider.
 */
package com.mivilor.locationservice.activity;

import com.mivilor.locationservice.dragger.contract.UserInfoContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseUserInfoActivity_MembersInjector implements MembersInjector<BaseUserInfoActivity> {
  private final Provider<UserInfoContract.IUserInfoPresenter> mUserInfoPresenterProvider;

  public BaseUserInfoActivity_MembersInjector(
      Provider<UserInfoContract.IUserInfoPresenter> mUserInfoPresenterProvider) {
    // This check runs only when Java assertions are enabled.
    assert mUserInfoPresenterProvider != null;
    this.mUserInfoPresenterProvider = mUserInfoPresenterProvider;
  }

  public static MembersInjector<BaseUserInfoActivity> create(
      Provider<UserInfoContract.IUserInfoPresenter> mUserInfoPresenterProvider) {
    return new BaseUserInfoActivity_MembersInjector(mUserInfoPresenterProvider);
  }

  @Override
  public void injectMembers(BaseUserInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called once per injection, so the field receives whatever object the provider hands
    // out at that moment.
    instance.mUserInfoPresenter = mUserInfoPresenterProvider.get();
  }

  public static void injectMUserInfoPresenter(
      BaseUserInfoActivity instance, Provider<UserInfoContract.IUserInfoPresenter> mUserInfoPresenterProvider) {
    // There is no null check here, so a null instance ends in a NullPointerException on the field
    // write.
    instance.mUserInfoPresenter = mUserInfoPresenterProvider.get();
  }
}
