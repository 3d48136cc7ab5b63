/*
 * Builds the trip screens' object graph and injects it into TripListActivity and
 * TripDetailActivity. The Builder requires a TripModule and an ApplicationComponent, and build()
 * hands itself to the private constructor. initialize() then wires providers in a chain: Retrofit
 * from the ApplicationComponent feeds the UCenterApiService provider, that feeds the
 * UserRepository provider, and the repository provider feeds both presenter providers. Each
 * inject() passes its activity to the matching members injector, which pulls the presenter from
 * that chain.
 */
package com.mivilor.locationservice.dragger.component;

import com.mivilor.locationservice.activity.TripDetailActivity;
import com.mivilor.locationservice.activity.TripDetailActivity_MembersInjector;
import com.mivilor.locationservice.activity.TripListActivity;
import com.mivilor.locationservice.activity.TripListActivity_MembersInjector;
import com.mivilor.locationservice.dragger.UserRepository;
import com.mivilor.locationservice.dragger.contract.TripContract;
import com.mivilor.locationservice.dragger.contract.TripDetailContract;
import com.mivilor.locationservice.dragger.moduel.TripModule;
import com.mivilor.locationservice.dragger.moduel.TripModule_ProvideTripDetailPresenterFactory;
import com.mivilor.locationservice.dragger.moduel.TripModule_ProvideTripPresenterFactory;
import com.mivilor.locationservice.dragger.moduel.UserModule_ProvideUCenterServiceFactory;
import com.mivilor.locationservice.dragger.moduel.UserModule_ProvideUserRepositoryFactory;
import com.mivilor.locationservice.view.UCenterApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerTripComponent implements TripComponent {
  private Provider<Retrofit> getRetrofitProvider;

  private Provider<UCenterApiService> provideUCenterServiceProvider;

  private Provider<UserRepository> provideUserRepositoryProvider;

  private Provider<TripContract.ITripPresenter> provideTripPresenterProvider;

  private MembersInjector<TripListActivity> tripListActivityMembersInjector;

  private Provider<TripDetailContract.ITripDetailPresenter> provideTripDetailPresenterProvider;

  private MembersInjector<TripDetailActivity> tripDetailActivityMembersInjector;

  private DaggerTripComponent(Builder builder) {
    // Checked only when JVM assertions are enabled; the constructor is private and reached only
    // through build(), which passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Adapts the ApplicationComponent to a Provider: every get() asks it again for Retrofit and
    // throws NullPointerException with the message below if it returns null.
    this.getRetrofitProvider = new Factory<Retrofit>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Retrofit get() {
        return Preconditions.checkNotNull(
            applicationComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Steps run in dependency order, since each create() receives providers assigned just above;
    // moving a line up would pass a still-null field into the chain.
    this.provideUCenterServiceProvider = UserModule_ProvideUCenterServiceFactory.create(builder.tripModule, getRetrofitProvider);

    this.provideUserRepositoryProvider = UserModule_ProvideUserRepositoryFactory.create(builder.tripModule, provideUCenterServiceProvider);

    this.provideTripPresenterProvider = TripModule_ProvideTripPresenterFactory.create(builder.tripModule, provideUserRepositoryProvider);

    this.tripListActivityMembersInjector =
        TripListActivity_MembersInjector.create(provideTripPresenterProvider);

    // Shares provideUserRepositoryProvider with the list presenter, so both presenters draw their
    // repository from the same provider.
    this.provideTripDetailPresenterProvider = TripModule_ProvideTripDetailPresenterFactory.create(builder.tripModule, provideUserRepositoryProvider);

    this.tripDetailActivityMembersInjector =
        TripDetailActivity_MembersInjector.create(provideTripDetailPresenterProvider);
  }

  @Override
  public void inject(TripListActivity activity) {
    tripListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(TripDetailActivity activity) {
    tripDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private TripModule tripModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Fails fast with IllegalStateException naming the missing dependency, checking tripModule
     * before applicationComponent; both setters must be called first.
     */
    public TripComponent build() {
      if (tripModule == null) {
        throw new IllegalStateException(TripModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTripComponent(this);
    }

    /**
     * Rejects null with NullPointerException, so a null module is caught here rather than in
     * build(); returns the builder for chaining.
     */
    public Builder tripModule(TripModule tripModule) {
      this.tripModule = Preconditions.checkNotNull(tripModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
