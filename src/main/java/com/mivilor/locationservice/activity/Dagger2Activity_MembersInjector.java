/*
 * Sets Dagger2Activity's daggerPresenter from a provider. create builds the injector,
 * injectMembers fills a non-null instance, and the static injectDaggerPresenter sets the field on
 * any given instance.
 */
package com.mivilor.locationservice.activity;

import com.mivilor.locationservice.dragger.presenter.DaggerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Dagger2Activity_MembersInjector implements MembersInjector<Dagger2Activity> {
  private final Provider<DaggerPresenter> daggerPresenterProvider;

  public Dagger2Activity_MembersInjector(Provider<DaggerPresenter> daggerPresenterProvider) {
    // The check is skipped unless Java assertions are enabled.
    assert daggerPresenterProvider != null;
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<Dagger2Activity> create(Provider<DaggerPresenter> daggerPresenterProvider) {
    return new Dagger2Activity_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(Dagger2Activity instance) {
    // A null instance is rejected with NullPointerException before the provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.daggerPresenter = daggerPresenterProvider.get();
  }

  public static void injectDaggerPresenter(Dagger2Activity instance, Provider<DaggerPresenter> daggerPresenterProvider) {
    instance.daggerPresenter = daggerPresenterProvider.get();
  }
}
