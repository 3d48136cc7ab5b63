/*
 * Factory that supplies the String from BaseDaggerModule.provideString, the value that
 * BaseDaggerModule's DaggerBean provider wraps.
 */
package com.mivilor.locationservice.dragger.moduel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideString() on every get(); checkNotNull throws if a subclass returns null.
 */
public final class BaseDaggerModule_ProvideStringFactory implements Factory<String> {
  private final BaseDaggerModule module;

  public BaseDaggerModule_ProvideStringFactory(BaseDaggerModule module) {
    // Enforced only when Java assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.provideString(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static helper equal to the constructor, typed as the Factory interface.
   */
  public static Factory<String> create(BaseDaggerModule module) {
    return new BaseDaggerModule_ProvideStringFactory(module);
  }
}
