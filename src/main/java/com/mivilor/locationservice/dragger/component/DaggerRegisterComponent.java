/*
 * Builds the object graph for RegisterActivity. The Builder collects a RegisterModule and the
 * parent ApplicationComponent, and build() refuses to proceed unless both are set. The constructor
 * assembles a provider chain: Retrofit from the parent, then UCenterApiService, then
 * UserRepository, then the register presenter. inject() runs a members injector that reads the
 * presenter from the end of that chain. The one RegisterModule instance is passed to all three
 * module factories.
 */
package com.mivilor.locationservice.dragger.component;

import com.mivilor.locationservice.activity.RegisterActivity;
import com.mivilor.locationservice.activity.RegisterActivity_MembersInjector;
import com.mivilor.locationservice.dragger.UserRepository;
import com.mivilor.locationservice.dragger.contract.RegisterContract;
import com.mivilor.locationservice.dragger.moduel.RegisterModule;
import com.mivilor.locationservice.dragger.moduel.RegisterModule_ProvideRegisterPresenterFactory;
import com.mivilor.locationservice.dragger.moduel.UserModule_ProvideUCenterServiceFactory;
import com.mivilor.locationservice.dragger.moduel.UserModule_ProvideUserRepositoryFactory;
import com.mivilor.locationservice.view.UCenterApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerRegisterComponent implements RegisterComponent {
  private Provider<Retrofit> getRetrofitProvider;

  private Provider<UCenterApiService> provideUCenterServiceProvider;

  private Provider<UserRepository> provideUserRepositoryProvider;

  private Provider<RegisterContract.IRegisterPresenter> provideRegisterPresenterProvider;

  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  /**
   * Called only from Builder.build(), so builder fields are non-null. The assert is checked only
   * with assertions enabled.
   */
  private DaggerRegisterComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Wraps the parent's getRetrofit() so the chain can treat it like any other provider. A null
    // result from the parent raises NullPointerException with the message below.
    this.getRetrofitProvider =
        new Factory<Retrofit>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                applicationComponent.getRetrofit(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Each factory depends on the provider assigned directly before it, so this sequence cannot be
    // reordered without handing null to create().
    this.provideUCenterServiceProvider =
        UserModule_ProvideUCenterServiceFactory.create(
            builder.registerModule, getRetrofitProvider);

    this.provideUserRepositoryProvider =
        UserModule_ProvideUserRepositoryFactory.create(
            builder.registerModule, provideUCenterServiceProvider);

    this.provideRegisterPresenterProvider =
        RegisterModule_ProvideRegisterPresenterFactory.create(
            builder.registerModule, provideUserRepositoryProvider);

    // None of the providers feeding this injector is wrapped in a caching layer here.
    this.registerActivityMembersInjector =
        RegisterActivity_MembersInjector.create(provideRegisterPresenterProvider);
  }

  @Override
  public void inject(RegisterActivity activity) {
    registerActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Setters reject null and overwrite earlier values. Repeated build() calls give independent
   * components.
   */
  public static final class Builder {
    private RegisterModule registerModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public RegisterComponent build() {
      // Whichever required input is missing first is named in the IllegalStateException. The
      // module is checked before the parent component.
      if (registerModule == null) {
        throw new IllegalStateException(RegisterModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterComponent(this);
    }

    public Builder registerModule(RegisterModule registerModule) {
      this.registerModule = Preconditions.checkNotNull(registerModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
