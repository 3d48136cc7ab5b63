/*
 * Dagger module that adds a DaggerPresenter provider on top of BaseDaggerModule, so the chain runs
 * String to DaggerBean to DaggerPresenter.
 */
package com.mivilor.locationservice.dragger.moduel;

import com.mivilor.locationservice.dragger.presenter.DaggerPresenter;
import com.mivilor.locationservice.result.DaggerBean;

import dagger.Provides;

@dagger.Module
public class DaggerModule extends BaseDaggerModule {
    @Provides
    public DaggerPresenter provideDaggerPresenter(DaggerBean daggerBean){
        return new DaggerPresenter(daggerBean);
    }

}
