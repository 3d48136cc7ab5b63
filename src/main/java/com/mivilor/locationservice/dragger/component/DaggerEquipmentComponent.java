/*
 * Builds the object graph that supplies BaseEquipmentActivity with its equipment presenter. The
 * Builder requires an EquipmentModule and the parent ApplicationComponent. The constructor wires
 * providers in dependency order: Retrofit from the parent, then UCenterApiService, then
 * UserRepository, then the presenter. inject() runs a members injector that pulls the presenter
 * from the last provider. All wiring happens once, during construction.
 */
package com.mivilor.locationservice.dragger.component;

import com.mivilor.locationservice.activity.BaseEquipmentActivity;
import com.mivilor.locationservice.activity.BaseEquipmentActivity_MembersInjector;
import com.mivilor.locationservice.dragger.UserRepository;
import com.mivilor.locationservice.dragger.contract.EquipmentContract;
import com.mivilor.locationservice.dragger.moduel.EquipmentModule;
import com.mivilor.locationservice.dragger.moduel.EquipmentModule_ProvideEquipmentPresenterFactory;
import com.mivilor.locationservice.dragger.moduel.UserModule_ProvideUCenterServiceFactory;
import com.mivilor.locationservice.dragger.moduel.UserModule_ProvideUserRepositoryFactory;
import com.mivilor.locationservice.view.UCenterApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerEquipmentComponent implements EquipmentComponent {
  private Provider<Retrofit> getRetrofitProvider;

  private Provider<UCenterApiService> provideUCenterServiceProvider;

  private Provider<UserRepository> provideUserRepositoryProvider;

  private Provider<EquipmentContract.IEquipmentPresenter> provideEquipmentPresenterProvider;

  private MembersInjector<BaseEquipmentActivity> baseEquipmentActivityMembersInjector;

  /**
   * Called only from Builder.build() after both inputs are checked. The assert has effect only
   * with assertions enabled.
   */
  private DaggerEquipmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each get() delegates to the parent's getRetrofit() and turns a null result into a
    // NullPointerException carrying the message below.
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

    // Order matters: every factory takes the provider assigned on the previous step, so reordering
    // would hand a null provider to create().
    this.provideUCenterServiceProvider =
        UserModule_ProvideUCenterServiceFactory.create(
            builder.equipmentModule, getRetrofitProvider);

    this.provideUserRepositoryProvider =
        UserModule_ProvideUserRepositoryFactory.create(
            builder.equipmentModule, provideUCenterServiceProvider);

    // The equipment module serves both the shared user bindings and the presenter binding.
    this.provideEquipmentPresenterProvider =
        EquipmentModule_ProvideEquipmentPresenterFactory.create(
            builder.equipmentModule, provideUserRepositoryProvider);

    // No provider in this chain is wrapped in a caching layer here.
    this.baseEquipmentActivityMembersInjector =
        BaseEquipmentActivity_MembersInjector.create(provideEquipmentPresenterProvider);
  }

  @Override
  public void inject(BaseEquipmentActivity activity) {
    baseEquipmentActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Setters fail fast on null, and repeated calls keep the last value. build() copies the current
   * values into a new component each time it is called.
   */
  public static final class Builder {
    private EquipmentModule equipmentModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public EquipmentComponent build() {
      // Both inputs are mandatory. The first one missing triggers IllegalStateException with its
      // canonical class name.
      if (equipmentModule == null) {
        throw new IllegalStateException(EquipmentModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEquipmentComponent(this);
    }

    public Builder equipmentModule(EquipmentModule equipmentModule) {
      this.equipmentModule = Preconditions.checkNotNull(equipmentModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
