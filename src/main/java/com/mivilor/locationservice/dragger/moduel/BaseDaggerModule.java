package com.mivilor.locationservice.dragger.moduel;

import com.mivilor.locationservice.result.DaggerBean;

import dagger.Provides;

@dagger.Module
public class BaseDaggerModule {
    @Provides
    protected DaggerBean provideString(String string){
        return new DaggerBean(string);
    }

    /**
     * Supplies the fixed String that provideString wraps into a DaggerBean.
     */
    @Provides
    protected String baby(){
        return "wpcap dafdda";
    }
}
