/*
 * Builds the user-info object graph and injects it into BaseUserInfoActivity. build() requires a
 * UserInfoModule and an ApplicationComponent, then initialize() chains providers: Retrofit from
 * the ApplicationComponent feeds the UCenterApiService provider, that feeds the UserRepository
 * provider, and that feeds the presenter provider used by the single members injector.
 */
package com.mivilor.locationservice.dragger.component;

import com.mivilor.locationservice.activity.BaseUserInfoActivity;
import com.mivilor.locationservice.activity.BaseUserInfoActivity_MembersInjector;
import com.mivilor.locationservice.dragger.UserRepository;
import com.mivilor.locationservice.dragger.contract.UserInfoContract;
import com.mivilor.locationservice.dragger.moduel.UserInfoModule;
import com.mivilor.locationservice.dragger.moduel.UserInfoModule_ProvideUserInfoPresenterFactory;
import com.mivilor.locationservice.dragger.moduel.UserModule_ProvideUCenterServiceFactory;
import com.mivilor.locationservice.dragger.moduel.UserModule_ProvideUserRepositoryFactory;
import com.mivilor.locationservice.view.UCenterApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerUserInfoComponent implements UserInfoComponent {
  private Provider<Retrofit> getRetrofitProvider;

  private Provider<UCenterApiService> provideUCenterServiceProvider;

  private Provider<UserRepository> provideUserRepositoryProvider;

  private Provider<UserInfoContract.IUserInfoPresenter> provideUserInfoPresenterProvider;

  private MembersInjector<BaseUserInfoActivity> baseUserInfoActivityMembersInjector;

  private DaggerUserInfoComponent(Builder builder) {
    // Enforced only with assertions enabled; the private constructor is reached solely through
    // build().
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each get() asks the captured ApplicationComponent for Retrofit and throws
    // NullPointerException if it yields null.
    this.getRetrofitProvider = new Factory<Retrofit>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Retrofit get() {
        return Preconditions.checkNotNull(
            applicationComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Order matters: each provider is built from the one assigned on the previous step, so
    // reordering would feed a null field into create().
    this.provideUCenterServiceProvider = UserModule_ProvideUCenterServiceFactory.create(builder.userInfoModule, getRetrofitProvider);

    this.provideUserRepositoryProvider = UserModule_ProvideUserRepositoryFactory.create(builder.userInfoModule, provideUCenterServiceProvider);

    this.provideUserInfoPresenterProvider = UserInfoModule_ProvideUserInfoPresenterFactory.create(builder.userInfoModule, provideUserRepositoryProvider);

    this.baseUserInfoActivityMembersInjector =
        BaseUserInfoActivity_MembersInjector.create(provideUserInfoPresenterProvider);
  }

  @Override
  public void inject(BaseUserInfoActivity activity) {
    baseUserInfoActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private UserInfoModule userInfoModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Checks userInfoModule before applicationComponent and throws IllegalStateException carrying
     * the missing type's canonical name; otherwise hands this builder to the constructor.
     */
    public UserInfoComponent build() {
      if (userInfoModule == null) {
        throw new IllegalStateException(UserInfoModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserInfoComponent(this);
    }

    /**
     * Refuses null with NullPointerException; repeated calls replace the stored module, so the
     * last one wins.
     */
    public Builder userInfoModule(UserInfoModule userInfoModule) {
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      return this;
    }

    /**
     * Same null check; the reference is read once during build(), so setting it again afterwards
     * does not change an existing component.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
