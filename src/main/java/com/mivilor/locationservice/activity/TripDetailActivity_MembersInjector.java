/*
 * Fills TripDetailActivity's presenter field from a provider. create wraps the provider in an
 * injector. injectMembers, or the static helper, calls the provider's get once per injection and
 * stores the result in mTripDetailPresenter.
 */
package com.mivilor.locationservice.activity;

import com.mivilor.locationservice.dragger.contract.TripDetailContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Generated class from Dagger to inject presenter instance into view instance.
 *
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TripDetailActivity_MembersInjector
implements MembersInjector<TripDetailActivity> {
  private final Provider<TripDetailContract.ITripDetailPresenter> mTripDetailPresenterProvider;

  public TripDetailActivity_MembersInjector(
      Provider<TripDetailContract.ITripDetailPresenter> mTripDetailPresenterProvider) {
    assert mTripDetailPresenterProvider != null;
    this.mTripDetailPresenterProvider = mTripDetailPresenterProvider;
  }

  public static MembersInjector<TripDetailActivity> create(
      Provider<TripDetailContract.ITripDetailPresenter> mTripDetailPresenterProvider) {
    return new TripDetailActivity_MembersInjector(mTripDetailPresenterProvider);
  }

  @Override
  public void injectMembers(TripDetailActivity instance) {
    // A null activity is rejected with an exception before the provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mTripDetailPresenter = mTripDetailPresenterProvider.get();
  }

  // Does the same assignment as injectMembers, but without the null check and using the provider
  // passed in rather than the stored one.
  public static void injectMTripDetailPresenter(
      TripDetailActivity instance,
      Provider<TripDetailContract.ITripDetailPresenter> mTripDetailPresenterProvider) {
    instance.mTripDetailPresenter = mTripDetailPresenterProvider.get();
  }
}
