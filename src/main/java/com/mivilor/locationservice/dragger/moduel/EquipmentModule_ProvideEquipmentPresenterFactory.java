/*
 * Factory that delivers equipment presenters: get() pulls a UserRepository from its provider,
 * passes it to the module's provide method, and rejects a null result. The module and repository
 * provider are fixed at construction and used by all get() calls.
 */
package com.mivilor.locationservice.dragger.moduel;

import com.mivilor.locationservice.dragger.UserRepository;
import com.mivilor.locationservice.dragger.contract.EquipmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory around provideEquipmentPresenter; each get() asks the module again, so nothing is cached
 * here.
 */
public final class EquipmentModule_ProvideEquipmentPresenterFactory implements Factory<EquipmentContract.IEquipmentPresenter> {
  private final EquipmentModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  public EquipmentModule_ProvideEquipmentPresenterFactory(
      EquipmentModule module, Provider<UserRepository> userRepositoryProvider) {
    // Java assert checks run only when assertions are enabled; otherwise a null module passes here
    // and fails at the first get().
    assert module != null;
    this.module = module;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public EquipmentContract.IEquipmentPresenter get() {
    // The repository provider is asked on every call, so its own scope decides whether presenters
    // share one repository; a null presenter throws with the message below.
    return Preconditions.checkNotNull(
        module.provideEquipmentPresenter(userRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static helper equal to the constructor, typed as the Factory interface.
   */
  public static Factory<EquipmentContract.IEquipmentPresenter> create(
      EquipmentModule module, Provider<UserRepository> userRepositoryProvider) {
    return new EquipmentModule_ProvideEquipmentPresenterFactory(module, userRepositoryProvider);
  }
}
