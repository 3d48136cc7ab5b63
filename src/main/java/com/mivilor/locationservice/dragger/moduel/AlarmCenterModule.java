/*
 * Dagger module that keeps the alarm-center view given at construction and provides a presenter
 * built from an injected UserRepository and that view. The provider has no scope annotation, so
 * each request builds a new AlarmCenterPresenter.
 */
package com.mivilor.locationservice.dragger.moduel;

import com.mivilor.locationservice.dragger.UserRepository;
import com.mivilor.locationservice.dragger.contract.AlarmCenterContract;
import com.mivilor.locationservice.dragger.presenter.AlarmCenterPresenter;

import dagger.Provides;

@dagger.Module
public class AlarmCenterModule extends UserModule{
    /**
     * Set once by the constructor and handed to every presenter built here.
     */
    private AlarmCenterContract.IAlarmCenterView malarmCenterView;

    public AlarmCenterModule(AlarmCenterContract.IAlarmCenterView alarmCenterView) {
        this.malarmCenterView = alarmCenterView;
    }

    @Provides
    AlarmCenterContract.IAlarmCenterPresenter provideAlarmCenterPresenter(UserRepository userRepository) {
        return new AlarmCenterPresenter(userRepository,malarmCenterView);
    }
}
