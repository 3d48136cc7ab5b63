/*
 * Declares the singleton root component, built from ApplicationModule and ApiServiceModule, that
 * exposes a Context and a Retrofit to the components depending on it.
 */
package com.mivilor.locationservice.dragger.component;

import android.content.Context;

import com.mivilor.locationservice.dragger.moduel.ApiServiceModule;
import com.mivilor.locationservice.dragger.moduel.ApplicationModule;

import dagger.Component;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@Singleton
@Component(modules = {ApplicationModule.class, ApiServiceModule.class})
public interface ApplicationComponent {
    Context getApplication();
    // The dependent components in this package read Retrofit only through this method.
    Retrofit getRetrofit();
}
