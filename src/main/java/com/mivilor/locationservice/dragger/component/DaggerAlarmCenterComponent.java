/*
 * Builds the object graph for AlarmCenterActivity. A Builder collects an AlarmCenterModule and an
 * ApplicationComponent, and build() checks that both are present. The constructor then wires a
 * chain of providers: Retrofit from the parent component, then UCenterApiService, then
 * UserRepository, then the alarm-center presenter. inject() hands the activity to a members
 * injector that takes its presenter from the end of that chain. All providers are created once,
 * when the component is constructed.
 */
package com.mivilor.locationservice.dragger.component;

import com.mivilor.locationservice.activity.AlarmCenterActivity;
import com.mivilor.locationservice.activity.AlarmCenterActivity_MembersInjector;
import com.mivilor.locationservice.dragger.UserRepository;
import com.mivilor.locationservice.dragger.contract.AlarmCenterContract;
import com.mivilor.locationservice.dragger.moduel.AlarmCenterModule;
import com.mivilor.locationservice.dragger.moduel.AlarmCenterModule_ProvideAlarmCenterPresenterFactory;
import com.mivilor.locationservice.dragger.moduel.UserModule_ProvideUCenterServiceFactory;
import com.mivilor.locationservice.dragger.moduel.UserModule_ProvideUserRepositoryFactory;
import com.mivilor.locationservice.view.UCenterApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerAlarmCenterComponent implements AlarmCenterComponent {
  private Provider<Retrofit> getRetrofitProvider;

  private Provider<UCenterApiService> provideUCenterServiceProvider;

  private Provider<UserRepository> provideUserRepositoryProvider;

  private Provider<AlarmCenterContract.IAlarmCenterPresenter> provideAlarmCenterPresenterProvider;

  private MembersInjector<AlarmCenterActivity> alarmCenterActivityMembersInjector;

  /**
   * Only reachable through Builder.build(), which has already rejected missing inputs. The assert
   * runs only when assertions are enabled.
   */
  private DaggerAlarmCenterComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Adapts the parent component's getRetrofit() into a provider. Each get() asks the parent
    // again and throws NullPointerException with the message below if the parent returns null.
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

    // Assignments must stay in this order because each factory receives the provider built just
    // before it. Moving one up would pass a still-null field into create().
    this.provideUCenterServiceProvider =
        UserModule_ProvideUCenterServiceFactory.create(
            builder.alarmCenterModule, getRetrofitProvider);

    this.provideUserRepositoryProvider =
        UserModule_ProvideUserRepositoryFactory.create(
            builder.alarmCenterModule, provideUCenterServiceProvider);

    // The same AlarmCenterModule instance is handed to all three module factories.
    this.provideAlarmCenterPresenterProvider =
        AlarmCenterModule_ProvideAlarmCenterPresenterFactory.create(
            builder.alarmCenterModule, provideUserRepositoryProvider);

    // None of these providers is wrapped in a caching layer here.
    this.alarmCenterActivityMembersInjector =
        AlarmCenterActivity_MembersInjector.create(provideAlarmCenterPresenterProvider);
  }

  @Override
  public void inject(AlarmCenterActivity activity) {
    alarmCenterActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Each setter rejects null at once, and a second call replaces the earlier value. build() can be
   * called again to produce a separate component.
   */
  public static final class Builder {
    private AlarmCenterModule alarmCenterModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public AlarmCenterComponent build() {
      // A setter that was never called leaves its field null, so build() fails here with
      // IllegalStateException naming the missing type, rather than later during injection.
      if (alarmCenterModule == null) {
        throw new IllegalStateException(
            AlarmCenterModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAlarmCenterComponent(this);
    }

    public Builder alarmCenterModule(AlarmCenterModule alarmCenterModule) {
      this.alarmCenterModule = Preconditions.checkNotNull(alarmCenterModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
