/*
 * Dagger module that keeps the equipment view given at construction and provides a presenter built
 * from an injected UserRepository and that view. The provider is unscoped, so each request builds
 * a new EquipmentPresenter.
 */
package com.mivilor.locationservice.dragger.moduel;

import com.mivilor.locationservice.dragger.UserRepository;
import com.mivilor.locationservice.dragger.contract.EquipmentContract;
import com.mivilor.locationservice.dragger.presenter.EquipmentPresenter;

import dagger.Provides;

@dagger.Module
public class EquipmentModule extends UserModule{
    /**
     * Set once by the constructor and passed into every presenter built here.
     */
    private EquipmentContract.IEquipmentView equipmentView;

    public EquipmentModule(EquipmentContract.IEquipmentView mEquipmentView) {
        this.equipmentView = mEquipmentView;
    }

    @Provides
    public EquipmentContract.IEquipmentPresenter provideEquipmentPresenter(UserRepository userRepository) {
        return new EquipmentPresenter(userRepository,equipmentView);
    }
}
