/*
 * Supplies a help presenter on demand by asking the repository provider for a UserRepository and
 * handing it to HelpModule.provideHelpPresenter. The factory stores no result, so each get() call
 * asks the module again.
 */
package com.mivilor.locationservice.dragger.moduel;

import com.mivilor.locationservice.dragger.UserRepository;
import com.mivilor.locationservice.dragger.contract.HelpContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpModule_ProvideHelpPresenterFactory
    implements Factory<HelpContract.IHelpPresenter> {
  private final HelpModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  public HelpModule_ProvideHelpPresenterFactory(
      HelpModule module, Provider<UserRepository> userRepositoryProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored here and fails later, in get().
    assert module != null;
    this.module = module;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public HelpContract.IHelpPresenter get() {
    return Preconditions.checkNotNull(
        module.provideHelpPresenter(userRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HelpContract.IHelpPresenter> create(
      HelpModule module, Provider<UserRepository> userRepositoryProvider) {
    return new HelpModule_ProvideHelpPresenterFactory(module, userRepositoryProvider);
  }
}
