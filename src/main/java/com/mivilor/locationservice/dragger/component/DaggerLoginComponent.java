/*
 * Builds LoginActivity's dependencies from a LoginModule and an ApplicationComponent and injects
 * its presenter. initialize links the providers once, in order: Retrofit comes from the
 * application component, then the module turns it into a UCenterApiService, a UserRepository and
 * the login presenter. No provider here is wrapped in a caching layer, so any sharing between
 * injections is left to the module methods and the application component. build() requires both
 * inputs.
 */
package com.mivilor.locationservice.dragger.component;

import com.mivilor.locationservice.activity.LoginActivity;
import com.mivilor.locationservice.activity.LoginActivity_MembersInjector;
import com.mivilor.locationservice.dragger.UserRepository;
import com.mivilor.locationservice.dragger.contract.LoginContract;
import com.mivilor.locationservice.dragger.moduel.LoginModule;
import com.mivilor.locationservice.dragger.moduel.LoginModule_ProvideLoginPresenterFactory;
import com.mivilor.locationservice.dragger.moduel.UserModule_ProvideUCenterServiceFactory;
import com.mivilor.locationservice.dragger.moduel.UserModule_ProvideUserRepositoryFactory;
import com.mivilor.locationservice.view.UCenterApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Wires LoginActivity through the chain Retrofit, API service, repository, login presenter. Each
 * step is built from the previous provider. Instances come only from builder().
 */
public final class DaggerLoginComponent implements LoginComponent {
  private Provider<Retrofit> getRetrofitProvider;

  private Provider<UCenterApiService> provideUCenterServiceProvider;

  private Provider<UserRepository> provideUserRepositoryProvider;

  private Provider<LoginContract.ILoginPresenter> provideLoginPresenterProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private DaggerLoginComponent(Builder builder) {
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
          // Read from the builder once, when initialize runs; build() has already checked that it
          // is not null.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                applicationComponent.getRetrofit(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The login module instance backs all three module factories.
    this.provideUCenterServiceProvider =
        UserModule_ProvideUCenterServiceFactory.create(builder.loginModule, getRetrofitProvider);

    // Each provider is passed into the next factory, so these assignments must stay in this order:
    // moving one below its user would hand that factory a null field.
    this.provideUserRepositoryProvider =
        UserModule_ProvideUserRepositoryFactory.create(
            builder.loginModule, provideUCenterServiceProvider);

    this.provideLoginPresenterProvider =
        LoginModule_ProvideLoginPresenterFactory.create(
            builder.loginModule, provideUserRepositoryProvider);

    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(provideLoginPresenterProvider);
  }

  @Override
  public void inject(LoginActivity activity) {
    // injectMembers rejects a null activity with a NullPointerException before any provider is
    // asked.
    loginActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private LoginModule loginModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Neither input gets a default here; a missing one throws IllegalStateException naming its
     * class.
     */
    public LoginComponent build() {
      if (loginModule == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    public Builder loginModule(LoginModule loginModule) {
      // Null is rejected when set, not at build(). A second call replaces the first value.
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
