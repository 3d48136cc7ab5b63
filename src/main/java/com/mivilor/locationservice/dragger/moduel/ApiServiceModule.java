package com.mivilor.locationservice.dragger.moduel;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mivilor.locationservice.R;

import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class ApiServiceModule {

    /**
     * Singleton: one Retrofit for the whole app. Its base URL is the server setting
     * (R.string.server_url). Callbacks run on the main thread, where the views are.
     */
    @Singleton
    @Provides
    public Retrofit provideRetrofit(Context context) {
        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.server_url))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}
