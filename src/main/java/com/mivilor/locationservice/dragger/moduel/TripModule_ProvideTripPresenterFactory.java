/*
 * Returns a new TripPresenter on each get() call: a UserRepository is taken from the provider and
 * handed to TripModule.provideTripPresenter along with the module's trip view. That view is null
 * if the module was built with the detail-view constructor.
 */
package com.mivilor.locationservice.dragger.moduel;

import com.mivilor.locationservice.dragger.UserRepository;
import com.mivilor.locationservice.dragger.contract.TripContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TripModule_ProvideTripPresenterFactory
    implements Factory<TripContract.ITripPresenter> {
  private final TripModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  public TripModule_ProvideTripPresenterFactory(
      TripModule module, Provider<UserRepository> userRepositoryProvider) {
    // These are checked only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public TripContract.ITripPresenter get() {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideTripPresenter(userRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TripContract.ITripPresenter> create(
      TripModule module, Provider<UserRepository> userRepositoryProvider) {
    return new TripModule_ProvideTripPresenterFactory(module, userRepositoryProvider);
  }
}
