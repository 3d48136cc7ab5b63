/*
 * Builds MainActivity's dependencies from a HomeModule and an ApplicationComponent and injects its
 * home presenter. Retrofit comes from the application component. The home module instance then
 * backs the UCenterApiService, UserRepository and home presenter factories, each fed the provider
 * before it. Nothing here caches, so how often objects are made across injections rests on the
 * module methods and the application component. build() throws unless both inputs were set.
 */
package com.mivilor.locationservice.dragger.component;

import com.mivilor.locationservice.activity.MainActivity;
import com.mivilor.locationservice.activity.MainActivity_MembersInjector;
import com.mivilor.locationservice.dragger.UserRepository;
import com.mivilor.locationservice.dragger.contract.HomeContract;
import com.mivilor.locationservice.dragger.moduel.HomeModule;
import com.mivilor.locationservice.dragger.moduel.HomeModule_ProvideHomePresenterFactory;
import com.mivilor.locationservice.dragger.moduel.UserModule_ProvideUCenterServiceFactory;
import com.mivilor.locationservice.dragger.moduel.UserModule_ProvideUserRepositoryFactory;
import com.mivilor.locationservice.view.UCenterApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Wires MainActivity through the chain Retrofit, API service, repository, home presenter. Each
 * step is built from the previous provider. Instances come only from builder().
 */
public final class DaggerMainComponent implements MainComponent {
  private Provider<Retrofit> getRetrofitProvider;

  private Provider<UCenterApiService> provideUCenterServiceProvider;

  private Provider<UserRepository> provideUserRepositoryProvider;

  private Provider<HomeContract.IHomePresenter> provideHomePresenterProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private DaggerMainComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.getRetrofitProvider =
        new Factory<Retrofit>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Retrofit get() {
            // A null Retrofit from the application component throws here, at the first get(),
            // since the component is only asked lazily.
            return Preconditions.checkNotNull(
                applicationComponent.getRetrofit(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The same homeModule is passed to the UserModule factories as to HomeModule's, so one module
    // object answers every step after Retrofit.
    this.provideUCenterServiceProvider =
        UserModule_ProvideUCenterServiceFactory.create(builder.homeModule, getRetrofitProvider);

    this.provideUserRepositoryProvider =
        UserModule_ProvideUserRepositoryFactory.create(
            builder.homeModule, provideUCenterServiceProvider);

    this.provideHomePresenterProvider =
        HomeModule_ProvideHomePresenterFactory.create(
            builder.homeModule, provideUserRepositoryProvider);

    // Built last, from the presenter provider, which depends on every earlier field being set.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(provideHomePresenterProvider);
  }

  @Override
  public void inject(MainActivity activity) {
    // Works only after initialize has run, which the private constructor guarantees.
    mainActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private HomeModule homeModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public MainComponent build() {
      // The two checks run in this order, so with both inputs missing the message names
      // HomeModule.
      if (homeModule == null) {
        throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    public Builder homeModule(HomeModule homeModule) {
      // checkNotNull fails at once on null, so build() never sees a null that was passed in; only
      // an unset input reaches its check.
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
