/*
 * Dagger factory that binds UserRepository. get() fetches a UCenterApiService from
 * serviceProvider, hands it to UserModule.provideUserRepository and rejects a null result with
 * NullPointerException. The factory stores only the module and the provider, so the service is
 * resolved again on each call.
 */
package com.mivilor.locationservice.dragger.moduel;

import com.mivilor.locationservice.dragger.UserRepository;
import com.mivilor.locationservice.view.UCenterApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Nothing here caches the repository, so every get() wraps the service it is given in a new
 * UserRepository.
 */
public final class UserModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final UserModule module;

  private final Provider<UCenterApiService> serviceProvider;

  public UserModule_ProvideUserRepositoryFactory(
      UserModule module, Provider<UCenterApiService> serviceProvider) {
    // Checked only with assertions enabled; a null module otherwise surfaces as
    // NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public UserRepository get() {
    // The service is obtained first, so a failure in its provider propagates before the module is
    // called.
    return Preconditions.checkNotNull(
        module.provideUserRepository(serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserRepository> create(
      UserModule module, Provider<UCenterApiService> serviceProvider) {
    return new UserModule_ProvideUserRepositoryFactory(module, serviceProvider);
  }
}
