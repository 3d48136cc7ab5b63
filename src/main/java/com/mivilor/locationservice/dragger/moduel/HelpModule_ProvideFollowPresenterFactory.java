/*
 * Factory that delivers follow presenters from HelpModule: get() pulls a UserRepository from its
 * provider, passes it to provideFollowPresenter, and rejects a null result. The module and
 * repository provider are fixed at construction and used by all get() calls.
 */
package com.mivilor.locationservice.dragger.moduel;

import com.mivilor.locationservice.dragger.UserRepository;
import com.mivilor.locationservice.dragger.contract.FollowContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpModule_ProvideFollowPresenterFactory implements Factory<FollowContract.IFollowPresenter>  {
  private final HelpModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  public HelpModule_ProvideFollowPresenterFactory(
          HelpModule module, Provider<UserRepository> userRepositoryProvider) {
    // Java assert checks run only when assertions are enabled; otherwise a null module passes here
    // and fails at the first get().
    assert module != null;
    this.module = module;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public FollowContract.IFollowPresenter get() {
    // The repository provider is asked on every call, so its own scope decides whether presenters
    // share one repository; a null presenter throws with the message below.
    return Preconditions.checkNotNull(
        module.provideFollowPresenter(userRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static helper equal to the constructor, typed as the Factory interface.
   */
  public static Factory<FollowContract.IFollowPresenter> create(
          HelpModule module, Provider<UserRepository> userRepositoryProvider) {
    return new HelpModule_ProvideFollowPresenterFactory(module, userRepositoryProvider);
  }
}
