/*
 * Supplies presenters for both the trip list and trip detail screens, each built from a
 * UserRepository and one of two stored views. Each constructor sets only its own view and leaves
 * the other field null. A module made for one screen therefore hands a null view to the other
 * screen's presenter if that binding is requested.
 */
package com.mivilor.locationservice.dragger.moduel;

import com.mivilor.locationservice.dragger.UserRepository;
import com.mivilor.locationservice.dragger.contract.TripContract;
import com.mivilor.locationservice.dragger.contract.TripDetailContract;
import com.mivilor.locationservice.dragger.presenter.TripDetailPresenter;
import com.mivilor.locationservice.dragger.presenter.TripPresenter;

import dagger.Provides;

/**
 * 行程相关模块
 */
@dagger.Module
public class TripModule extends UserModule {
  private TripContract.ITripView mTripView;

  private TripDetailContract.ITripDetailView mTripDetailView;

  public TripModule(TripContract.ITripView tripView) {
    mTripView = tripView;
  }

  public TripModule(TripDetailContract.ITripDetailView tripDetailView) {
    this.mTripDetailView = tripDetailView;
  }

  @Provides
  public TripContract.ITripPresenter provideTripPresenter(UserRepository userRepository) {
    return new TripPresenter(userRepository, mTripView);
  }

  @Provides
  public TripDetailContract.ITripDetailPresenter provideTripDetailPresenter(UserRepository userRepository) {
    return new TripDetailPresenter(userRepository, mTripDetailView);
  }
}
