/*
 * Dagger module that hands out the Context given to its constructor; @Singleton lets a
 * singleton-scoped component keep that one binding.
 */
package com.mivilor.locationservice.dragger.moduel;

import android.content.Context;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public final class ApplicationModule {
    private final Context mContext;

    public ApplicationModule(Context context) {
        mContext = context;
    }

    @Singleton
    @Provides
    public Context provideApplication(){
        return mContext;
    }
}
