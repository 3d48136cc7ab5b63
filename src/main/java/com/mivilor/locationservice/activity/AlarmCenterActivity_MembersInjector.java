package com.mivilor.locationservice.activity;

import com.mivilor.locationservice.dragger.contract.AlarmCenterContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the activity's presenter field from a Provider. create builds an injector that is reused
 * for each instance, while injectMAlarmCenterPresenter sets the same field once without building
 * an injector.
 */
public final class AlarmCenterActivity_MembersInjector
    implements MembersInjector<AlarmCenterActivity> {
  private final Provider<AlarmCenterContract.IAlarmCenterPresenter> mAlarmCenterPresenterProvider;

  public AlarmCenterActivity_MembersInjector(
      Provider<AlarmCenterContract.IAlarmCenterPresenter> mAlarmCenterPresenterProvider) {

    // The null check runs only when assertions are enabled.
    assert mAlarmCenterPresenterProvider != null;
    this.mAlarmCenterPresenterProvider = mAlarmCenterPresenterProvider;
  }

  public static MembersInjector<AlarmCenterActivity> create(
      Provider<AlarmCenterContract.IAlarmCenterPresenter> mAlarmCenterPresenterProvider) {
    return new AlarmCenterActivity_MembersInjector(mAlarmCenterPresenterProvider);
  }

  @Override
  public void injectMembers(AlarmCenterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get once. Whether that gives a new or a shared presenter depends on the
    // provider's scope.
    instance.mAlarmCenterPresenter = mAlarmCenterPresenterProvider.get();
  }

  public static void injectMAlarmCenterPresenter(
      AlarmCenterActivity instance,
      Provider<AlarmCenterContract.IAlarmCenterPresenter> mAlarmCenterPresenterProvider) {
    instance.mAlarmCenterPresenter = mAlarmCenterPresenterProvider.get();
  }
}
