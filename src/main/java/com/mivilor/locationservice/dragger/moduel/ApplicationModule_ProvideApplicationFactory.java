/*
 * Dagger factory that hands out the Context held by an ApplicationModule. Each get() asks the
 * module again and throws NullPointerException with the message shown if the module returns null.
 */
package com.mivilor.locationservice.dragger.moduel;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the module's Context on every get().
 */
public final class ApplicationModule_ProvideApplicationFactory implements Factory<Context> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApplicationFactory(ApplicationModule module) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(ApplicationModule module) {
    return new ApplicationModule_ProvideApplicationFactory(module);
  }
}
