/*
 * Builds the object graph for FindPasswordActivity. The Builder gathers a FindPasswordModule and
 * the parent ApplicationComponent and refuses to build unless both are set. The constructor links
 * four providers: Retrofit obtained from the parent, then UCenterApiService, then UserRepository,
 * and finally the find-password presenter. inject() passes the activity to a members injector fed
 * by that final provider. The same module instance backs every factory call.
 */
package com.mivilor.locationservice.dragger.component;

import com.mivilor.locationservice.activity.FindPasswordActivity;
import com.mivilor.locationservice.activity.FindPasswordActivity_MembersInjector;
import com.mivilor.locationservice.dragger.UserRepository;
import com.mivilor.locationservice.dragger.contract.FindPasswordContract;
import com.mivilor.locationservice.dragger.moduel.FindPasswordModule;
import com.mivilor.locationservice.dragger.moduel.FindPasswordModule_ProvideFindPasswordPresenterFactory;
import com.mivilor.locationservice.dragger.moduel.UserModule_ProvideUCenterServiceFactory;
import com.mivilor.locationservice.dragger.moduel.UserModule_ProvideUserRepositoryFactory;
import com.mivilor.locationservice.view.UCenterApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerFindPasswordComponent implements FindPasswordComponent {
  private Provider<Retrofit> getRetrofitProvider;

  private Provider<UCenterApiService> provideUCenterServiceProvider;

  private Provider<UserRepository> provideUserRepositoryProvider;

  private Provider<FindPasswordContract.IFindPasswordPresenter> provideFindPasswordPresenterProvider;

  private MembersInjector<FindPasswordActivity> findPasswordActivityMembersInjector;

  /**
   * Reached only via Builder.build(), so both builder fields are non-null here. The assert runs
   * only with assertions enabled.
   */
  private DaggerFindPasswordComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The anonymous factory captures the parent component when initialize() runs, so later builder
    // changes do not affect it. Each get() re-queries getRetrofit() and throws
    // NullPointerException with the message below on a null result.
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

    // Each factory below consumes the provider assigned just above it. The order must be kept, or
    // a factory would receive a null provider.
    this.provideUCenterServiceProvider =
        UserModule_ProvideUCenterServiceFactory.create(
            builder.findPasswordModule, getRetrofitProvider);

    this.provideUserRepositoryProvider =
        UserModule_ProvideUserRepositoryFactory.create(
            builder.findPasswordModule, provideUCenterServiceProvider);

    this.provideFindPasswordPresenterProvider =
        FindPasswordModule_ProvideFindPasswordPresenterFactory.create(
            builder.findPasswordModule, provideUserRepositoryProvider);

    // The members injector holds the presenter provider and asks it for a value each time inject()
    // runs.
    this.findPasswordActivityMembersInjector =
        FindPasswordActivity_MembersInjector.create(provideFindPasswordPresenterProvider);
  }

  @Override
  public void inject(FindPasswordActivity activity) {
    findPasswordActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Setters reject null immediately and overwrite earlier values. Each build() call produces an
   * independent component from the fields as they stand.
   */
  public static final class Builder {
    private FindPasswordModule findPasswordModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public FindPasswordComponent build() {
      // The module is checked before the parent component. A builder missing both reports only the
      // module.
      if (findPasswordModule == null) {
        throw new IllegalStateException(
            FindPasswordModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFindPasswordComponent(this);
    }

    public Builder findPasswordModule(FindPasswordModule findPasswordModule) {
      this.findPasswordModule = Preconditions.checkNotNull(findPasswordModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
