package com.mivilor.locationservice.dragger.moduel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls baby() on every get(); checkNotNull throws if a subclass returns null.
 */
public final class BaseDaggerModule_BabyFactory implements Factory<String> {
  private final BaseDaggerModule module;

  public BaseDaggerModule_BabyFactory(BaseDaggerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.baby(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(BaseDaggerModule module) {
    return new BaseDaggerModule_BabyFactory(module);
  }
}
