package com.mivilor.locationservice.dragger.presenter;

import com.mivilor.locationservice.result.DaggerBean;

/**
 * Holds the DaggerBean it is given at construction.
 */
public class DaggerPresenter {
    private DaggerBean daggerBean;
    public DaggerPresenter(DaggerBean daggerBean){
        this.daggerBean=daggerBean;

    }
    public void output(){
    }
}
