/*
 * Produces a login presenter each time get() runs: it pulls a UserRepository from the provider and
 * passes it to LoginModule.provideLoginPresenter. That returns a fresh LoginPresenter bound to the
 * module's stored view.
 */
package com.mivilor.locationservice.dragger.moduel;

import com.mivilor.locationservice.dragger.UserRepository;
import com.mivilor.locationservice.dragger.contract.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideLoginPresenterFactory
    implements Factory<LoginContract.ILoginPresenter> {
  private final LoginModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  public LoginModule_ProvideLoginPresenterFactory(
      LoginModule module, Provider<UserRepository> userRepositoryProvider) {
    // Assertions run only when enabled at JVM start, so in a normal run these checks do nothing.
    assert module != null;
    this.module = module;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public LoginContract.ILoginPresenter get() {
    // checkNotNull turns a null presenter into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideLoginPresenter(userRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginContract.ILoginPresenter> create(
      LoginModule module, Provider<UserRepository> userRepositoryProvider) {
    return new LoginModule_ProvideLoginPresenterFactory(module, userRepositoryProvider);
  }
}
