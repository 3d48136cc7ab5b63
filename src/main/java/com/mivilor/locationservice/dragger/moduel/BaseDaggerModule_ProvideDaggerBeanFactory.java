/*
 * Makes a DaggerBean on each get() by asking the string provider for a value and handing it to the
 * module's provideDaggerBean. Nothing is cached, so every call runs both again.
 */
package com.mivilor.locationservice.dragger.moduel;

import com.mivilor.locationservice.result.DaggerBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseDaggerModule_ProvideDaggerBeanFactory implements Factory<DaggerBean> {
  private final BaseDaggerModule module;

  private final Provider<String> stringProvider;

  public BaseDaggerModule_ProvideDaggerBeanFactory(
      BaseDaggerModule module, Provider<String> stringProvider) {
    assert module != null;
    this.module = module;
    assert stringProvider != null;
    this.stringProvider = stringProvider;
  }

  @Override
  public DaggerBean get() {
    // The string is fetched before provideDaggerBean runs; a null DaggerBean result throws.
    return Preconditions.checkNotNull(
        module.provideDaggerBean(stringProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * DaggerDaggerComponent calls this with its DaggerModule and a string provider from that same
   * module.
   */
  public static Factory<DaggerBean> create(
      BaseDaggerModule module, Provider<String> stringProvider) {
    return new BaseDaggerModule_ProvideDaggerBeanFactory(module, stringProvider);
  }
}
