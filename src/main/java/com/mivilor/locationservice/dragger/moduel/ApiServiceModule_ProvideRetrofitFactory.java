package com.mivilor.locationservice.dragger.moduel;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Builds a new Retrofit on every get(); the component wraps it in a DoubleCheck so that the
 * @Singleton binding is built once.
 */
public final class ApiServiceModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ApiServiceModule module;

  private final Provider<Context> contextProvider;

  public ApiServiceModule_ProvideRetrofitFactory(
      ApiServiceModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Retrofit get() {
    return Preconditions.checkNotNull(
        module.provideRetrofit(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      ApiServiceModule module, Provider<Context> contextProvider) {
    return new ApiServiceModule_ProvideRetrofitFactory(module, contextProvider);
  }
}
