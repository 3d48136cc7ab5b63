/*
 * Builds a register presenter per get() call: a UserRepository is taken from repositoryProvider
 * and passed to RegisterModule.provideRegisterPresenter. That method creates a new
 * RegisterPresenter each time, so callers never share one through this factory.
 */
package com.mivilor.locationservice.dragger.moduel;

import com.mivilor.locationservice.dragger.UserRepository;
import com.mivilor.locationservice.dragger.contract.RegisterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterModule_ProvideRegisterPresenterFactory
    implements Factory<RegisterContract.IRegisterPresenter> {
  private final RegisterModule module;

  private final Provider<UserRepository> repositoryProvider;

  public RegisterModule_ProvideRegisterPresenterFactory(
      RegisterModule module, Provider<UserRepository> repositoryProvider) {
    // These asserts do nothing unless assertions are enabled; a null then only surfaces when get()
    // runs.
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RegisterContract.IRegisterPresenter get() {
    // A null return is rejected here with a NullPointerException rather than being injected.
    return Preconditions.checkNotNull(
        module.provideRegisterPresenter(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterContract.IRegisterPresenter> create(
      RegisterModule module, Provider<UserRepository> repositoryProvider) {
    return new RegisterModule_ProvideRegisterPresenterFactory(module, repositoryProvider);
  }
}
