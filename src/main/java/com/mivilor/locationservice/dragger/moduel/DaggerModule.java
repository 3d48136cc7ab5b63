package com.mivilor.locationservice.dragger.moduel;

import com.mivilor.locationservice.dragger.presenter.DaggerPresenter;
import com.mivilor.locationservice.result.DaggerBean;

import dagger.Provides;

@dagger.Module
public class DaggerModule extends BaseDaggerModule {
    /**
     * Same name as the base method but a different parameter type, so this overloads it rather
     * than overriding.
     */
    @Provides
    public DaggerPresenter provideString(DaggerBean string){
        return new DaggerPresenter(string);
    }

}
