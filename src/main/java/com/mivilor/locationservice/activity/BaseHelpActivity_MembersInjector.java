/*
 * Assigns the help presenter field of a help base activity from a provider. injectMembers throws
 * on a null instance before assigning. The static helper assigns directly for a given instance.
 */
package com.mivilor.locationservice.activity;

import com.mivilor.locationservice.dragger.contract.HelpContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseHelpActivity_MembersInjector implements MembersInjector<BaseHelpActivity> {
  private final Provider<HelpContract.IHelpPresenter> mHelpPresenterProvider;

  public BaseHelpActivity_MembersInjector(Provider<HelpContract.IHelpPresenter> mHelpPresenterProvider) {
    // A null provider is caught here only when assertions are enabled.
    assert mHelpPresenterProvider != null;
    this.mHelpPresenterProvider = mHelpPresenterProvider;
  }

  public static MembersInjector<BaseHelpActivity> create(
      Provider<HelpContract.IHelpPresenter> mHelpPresenterProvider) {
    return new BaseHelpActivity_MembersInjector(mHelpPresenterProvider);
  }

  @Override
  public void injectMembers(BaseHelpActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A later injection overwrites the field with the provider's current value.
    instance.mHelpPresenter = mHelpPresenterProvider.get();
  }

  public static void injectMHelpPresenter(
      BaseHelpActivity instance, Provider<HelpContract.IHelpPresenter> mHelpPresenterProvider) {
    instance.mHelpPresenter = mHelpPresenterProvider.get();
  }
}
