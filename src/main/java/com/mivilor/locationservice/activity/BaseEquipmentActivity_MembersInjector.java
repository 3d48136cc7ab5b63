/*
 * Fills the presenter field of a device base activity. injectMembers rejects a null instance and
 * then stores a value taken from the provider. The static helper does the same assignment for one
 * instance without the null check.
 */
package com.mivilor.locationservice.activity;

import com.mivilor.locationservice.dragger.contract.EquipmentContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseEquipmentActivity_MembersInjector implements MembersInjector<BaseEquipmentActivity> {
  private final Provider<EquipmentContract.IEquipmentPresenter> mEquipmentPresenterProvider;

  public BaseEquipmentActivity_MembersInjector(
      Provider<EquipmentContract.IEquipmentPresenter> mEquipmentPresenterProvider) {
    // This check runs only when assertions are on. Otherwise a null provider fails later at get.
    assert mEquipmentPresenterProvider != null;
    this.mEquipmentPresenterProvider = mEquipmentPresenterProvider;
  }

  public static MembersInjector<BaseEquipmentActivity> create(
      Provider<EquipmentContract.IEquipmentPresenter> mEquipmentPresenterProvider) {
    return new BaseEquipmentActivity_MembersInjector(mEquipmentPresenterProvider);
  }

  @Override
  public void injectMembers(BaseEquipmentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mEquipmentPresenter = mEquipmentPresenterProvider.get();
  }

  public static void injectMEquipmentPresenter(
      BaseEquipmentActivity instance, Provider<EquipmentContract.IEquipmentPresenter> mEquipmentPresenterProvider) {
    instance.mEquipmentPresenter = mEquipmentPresenterProvider.get();
  }
}
