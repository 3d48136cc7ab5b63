/*
 * Dagger factory for DaggerPresenter. It holds a DaggerModule and a DaggerBean provider, and each
 * get() pulls a bean from that provider, passes it to provideDaggerPresenter and returns the
 * result. Nothing is cached, so any sharing of one presenter has to come from a scope or wrapper
 * outside this class. create() is a static shortcut for the constructor.
 */
package com.mivilor.locationservice.dragger.moduel;

import com.mivilor.locationservice.dragger.presenter.DaggerPresenter;
import com.mivilor.locationservice.result.DaggerBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerModule_ProvideDaggerPresenterFactory implements Factory<DaggerPresenter> {
  private final DaggerModule module;

  private final Provider<DaggerBean> daggerBeanProvider;

  public DaggerModule_ProvideDaggerPresenterFactory(
      DaggerModule module, Provider<DaggerBean> daggerBeanProvider) {
    // Asserts run only with assertions enabled; otherwise a null module is stored and fails with
    // NullPointerException at the first get().
    assert module != null;
    this.module = module;
    assert daggerBeanProvider != null;
    this.daggerBeanProvider = daggerBeanProvider;
  }

  @Override
  public DaggerPresenter get() {
    // Each get() builds a new DaggerPresenter around the DaggerBean the provider returns; a null
    // result throws.
    return Preconditions.checkNotNull(
        module.provideDaggerPresenter(daggerBeanProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DaggerPresenter> create(
      DaggerModule module, Provider<DaggerBean> daggerBeanProvider) {
    return new DaggerModule_ProvideDaggerPresenterFactory(module, daggerBeanProvider);
  }
}
