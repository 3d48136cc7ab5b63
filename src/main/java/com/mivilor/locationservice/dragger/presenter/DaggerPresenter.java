package com.mivilor.locationservice.dragger.presenter;

import android.util.Log;

import com.mivilor.locationservice.result.DaggerBean;

/**
 * Holds the DaggerBean it is given at construction; output writes its string to the log.
 */
public class DaggerPresenter {
    private DaggerBean daggerBean;
    public DaggerPresenter(DaggerBean daggerBean){
        this.daggerBean=daggerBean;

    }
    public void output(){
        Log.e("DaggerPresenter", daggerBean.getString());
    }
}
