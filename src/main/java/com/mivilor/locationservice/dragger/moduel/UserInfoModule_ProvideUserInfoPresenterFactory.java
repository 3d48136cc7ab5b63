/*
 * Yields a user info presenter per get() call: the repository provider supplies a UserRepository,
 * and UserInfoModule.provideUserInfoPresenter wraps it with the stored view in a new
 * UserInfoPresenter. Nothing is cached between calls.
 */
package com.mivilor.locationservice.dragger.moduel;

import com.mivilor.locationservice.dragger.UserRepository;
import com.mivilor.locationservice.dragger.contract.UserInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserInfoModule_ProvideUserInfoPresenterFactory
    implements Factory<UserInfoContract.IUserInfoPresenter> {
  private final UserInfoModule module;

  private final Provider<UserRepository> repositoryProvider;

  public UserInfoModule_ProvideUserInfoPresenterFactory(
      UserInfoModule module, Provider<UserRepository> repositoryProvider) {
    // Assertions are disabled by default in Java, so these checks usually do nothing and a null
    // argument only fails inside get().
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserInfoContract.IUserInfoPresenter get() {
    // A null presenter is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideUserInfoPresenter(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserInfoContract.IUserInfoPresenter> create(
      UserInfoModule module, Provider<UserRepository> repositoryProvider) {
    return new UserInfoModule_ProvideUserInfoPresenterFactory(module, repositoryProvider);
  }
}
