/*
 * Holds the base bindings for the screen modules. Retrofit creates an implementation of
 * UCenterApiService, and that service is wrapped in a UserRepository, which the presenter
 * providers in HomeModule, LoginModule and the other subclasses take as input.
 */
package com.mivilor.locationservice.dragger.moduel;

import com.mivilor.locationservice.dragger.UserRepository;
import com.mivilor.locationservice.view.UCenterApiService;

import dagger.Provides;

import retrofit2.Retrofit;

@dagger.Module
public class UserModule {

  @Provides
  protected UCenterApiService provideUCenterService(Retrofit retrofit) {
    return retrofit.create(UCenterApiService.class);
  }

  @Provides
  protected UserRepository provideUserRepository(UCenterApiService service) {
    return new UserRepository(service);
  }
}
