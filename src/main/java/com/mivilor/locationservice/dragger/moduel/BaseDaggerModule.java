package com.mivilor.locationservice.dragger.moduel;

import com.mivilor.locationservice.result.DaggerBean;

import dagger.Provides;

@dagger.Module
public class BaseDaggerModule {
    @Provides
    protected DaggerBean provideDaggerBean(String string){
        return new DaggerBean(string);
    }

    /**
     * Supplies the fixed String that provideDaggerBean wraps into a DaggerBean.
     */
    @Provides
    protected String provideString(){
        return "wpcap dafdda";
    }
}
