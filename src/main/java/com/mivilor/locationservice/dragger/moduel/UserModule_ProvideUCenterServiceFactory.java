/*
 * Supplies UCenterApiService by getting a Retrofit instance from its provider and calling
 * UserModule.provideUCenterService, which asks Retrofit to create an implementation of the
 * interface. The factory keeps no instance, so each get() call repeats that work.
 */
package com.mivilor.locationservice.dragger.moduel;

import com.mivilor.locationservice.view.UCenterApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserModule_ProvideUCenterServiceFactory implements Factory<UCenterApiService> {
  private final UserModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UserModule_ProvideUCenterServiceFactory(
      UserModule module, Provider<Retrofit> retrofitProvider) {
    // These are active only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UCenterApiService get() {
    // A null service triggers a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideUCenterService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UCenterApiService> create(
      UserModule module, Provider<Retrofit> retrofitProvider) {
    return new UserModule_ProvideUCenterServiceFactory(module, retrofitProvider);
  }
}
