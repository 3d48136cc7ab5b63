/*
 * Builds the object graph for the help screens, serving two injection targets from one component.
 * The Builder requires a HelpModule and the parent ApplicationComponent. The constructor builds
 * one shared chain, Retrofit from the parent, then UCenterApiService, then UserRepository, and
 * branches it into two presenters. BaseHelpActivity receives the help presenter, and BaseFragment
 * receives the follow presenter. Each inject overload uses its own members injector, but both
 * injectors draw on the same UserRepository provider.
 */
package com.mivilor.locationservice.dragger.component;

import com.mivilor.locationservice.activity.BaseHelpActivity;
import com.mivilor.locationservice.activity.BaseHelpActivity_MembersInjector;
import com.mivilor.locationservice.dragger.UserRepository;
import com.mivilor.locationservice.dragger.contract.FollowContract;
import com.mivilor.locationservice.dragger.contract.HelpContract;
import com.mivilor.locationservice.dragger.moduel.HelpModule;
import com.mivilor.locationservice.dragger.moduel.HelpModule_ProvideFollowPresenterFactory;
import com.mivilor.locationservice.dragger.moduel.HelpModule_ProvideHelpPresenterFactory;
import com.mivilor.locationservice.dragger.moduel.UserModule_ProvideUCenterServiceFactory;
import com.mivilor.locationservice.dragger.moduel.UserModule_ProvideUserRepositoryFactory;
import com.mivilor.locationservice.fragment.BaseFragment;
import com.mivilor.locationservice.fragment.BaseFragment_MembersInjector;
import com.mivilor.locationservice.view.UCenterApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerHelpComponent implements HelpComponent {
  private Provider<Retrofit> getRetrofitProvider;

  private Provider<UCenterApiService> provideUCenterServiceProvider;

  private Provider<UserRepository> provideUserRepositoryProvider;

  private Provider<HelpContract.IHelpPresenter> provideHelpPresenterProvider;

  private MembersInjector<BaseHelpActivity> baseHelpActivityMembersInjector;

  private Provider<FollowContract.IFollowPresenter> provideFollowPresenterProvider;

  private MembersInjector<BaseFragment> baseFragmentMembersInjector;

  /**
   * Only Builder.build() calls this, after verifying both inputs. The assert has effect only when
   * assertions are enabled.
   */
  private DaggerHelpComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Delegates to the parent's getRetrofit() on every get(), converting a null result into
    // NullPointerException with the message below.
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

    // These two providers are shared by both presenter branches, so they must be assigned before
    // either branch.
    this.provideUCenterServiceProvider =
        UserModule_ProvideUCenterServiceFactory.create(builder.helpModule, getRetrofitProvider);

    this.provideUserRepositoryProvider =
        UserModule_ProvideUserRepositoryFactory.create(
            builder.helpModule, provideUCenterServiceProvider);

    // The activity branch comes first. Its injector needs this presenter provider to exist
    // already.
    this.provideHelpPresenterProvider =
        HelpModule_ProvideHelpPresenterFactory.create(
            builder.helpModule, provideUserRepositoryProvider);

    this.baseHelpActivityMembersInjector =
        BaseHelpActivity_MembersInjector.create(provideHelpPresenterProvider);

    // The fragment branch reuses provideUserRepositoryProvider rather than building a second
    // chain. Both presenters therefore obtain their repository through the same provider object.
    this.provideFollowPresenterProvider =
        HelpModule_ProvideFollowPresenterFactory.create(
            builder.helpModule, provideUserRepositoryProvider);

    this.baseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(provideFollowPresenterProvider);
  }

  @Override
  public void inject(BaseHelpActivity activity) {
    baseHelpActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Fills a BaseFragment's injected members with the follow presenter. This is separate from the
   * activity path above.
   */
  @Override
  public void inject(BaseFragment baseFragment) {
    baseFragmentMembersInjector.injectMembers(baseFragment);
  }

  /**
   * Setters throw on null and replace earlier values. Each build() call yields a new component
   * with its own provider chain.
   */
  public static final class Builder {
    private HelpModule helpModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public HelpComponent build() {
      // A missing HelpModule is reported first. An absent parent component is reported only once
      // the module is set.
      if (helpModule == null) {
        throw new IllegalStateException(HelpModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHelpComponent(this);
    }

    public Builder helpModule(HelpModule helpModule) {
      this.helpModule = Preconditions.checkNotNull(helpModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
