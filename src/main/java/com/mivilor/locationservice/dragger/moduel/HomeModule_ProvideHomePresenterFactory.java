/*
 * Resolves a home presenter on each get() call by fetching a UserRepository from its provider and
 * passing it to HomeModule.provideHomePresenter. That method builds a new HomePresenter every
 * time, so no instance is shared between calls.
 */
package com.mivilor.locationservice.dragger.moduel;

import com.mivilor.locationservice.dragger.UserRepository;
import com.mivilor.locationservice.dragger.contract.HomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideHomePresenterFactory
    implements Factory<HomeContract.IHomePresenter> {
  private final HomeModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  public HomeModule_ProvideHomePresenterFactory(
      HomeModule module, Provider<UserRepository> userRepositoryProvider) {
    // These are skipped unless assertions are enabled, so a null module or provider is only caught
    // when get() dereferences it.
    assert module != null;
    this.module = module;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public HomeContract.IHomePresenter get() {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of handing null to the caller.
    return Preconditions.checkNotNull(
        module.provideHomePresenter(userRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeContract.IHomePresenter> create(
      HomeModule module, Provider<UserRepository> userRepositoryProvider) {
    return new HomeModule_ProvideHomePresenterFactory(module, userRepositoryProvider);
  }
}
