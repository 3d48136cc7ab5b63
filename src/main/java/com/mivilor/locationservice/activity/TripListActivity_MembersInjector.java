/*
 * Sets TripListActivity.mTripPresenter from a provider, either through injectMembers with the
 * provider held since construction or through injectMTripPresenter with one passed per call. The
 * provider is asked on every injection, so whether presenters are shared is up to it.
 */
package com.mivilor.locationservice.activity;

import com.mivilor.locationservice.dragger.contract.TripContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills TripListActivity's presenter field from the provider given at construction.
 */
public final class TripListActivity_MembersInjector implements MembersInjector<TripListActivity> {
  private final Provider<TripContract.ITripPresenter> mTripPresenterProvider;

  public TripListActivity_MembersInjector(
      Provider<TripContract.ITripPresenter> mTripPresenterProvider) {
    assert mTripPresenterProvider != null;
    this.mTripPresenterProvider = mTripPresenterProvider;
  }

  public static MembersInjector<TripListActivity> create(
      Provider<TripContract.ITripPresenter> mTripPresenterProvider) {
    return new TripListActivity_MembersInjector(mTripPresenterProvider);
  }

  @Override
  public void injectMembers(TripListActivity instance) {
    // Only injectMembers checks for a null activity. injectMTripPresenter writes the field
    // directly, and a null instance there throws NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mTripPresenter = mTripPresenterProvider.get();
  }

  public static void injectMTripPresenter(
      TripListActivity instance, Provider<TripContract.ITripPresenter> mTripPresenterProvider) {
    instance.mTripPresenter = mTripPresenterProvider.get();
  }
}
