package com.mivilor.locationservice.dragger.component;

import com.mivilor.locationservice.activity.Dagger2Activity;
import com.mivilor.locationservice.activity.Dagger2Activity_MembersInjector;
import com.mivilor.locationservice.dragger.moduel.BaseDaggerModule_ProvideDaggerBeanFactory;
import com.mivilor.locationservice.dragger.moduel.BaseDaggerModule_ProvideStringFactory;
import com.mivilor.locationservice.dragger.moduel.DaggerModule;
import com.mivilor.locationservice.dragger.moduel.DaggerModule_ProvideDaggerPresenterFactory;
import com.mivilor.locationservice.dragger.presenter.DaggerPresenter;
import com.mivilor.locationservice.result.DaggerBean;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires Dagger2Activity through the chain String, DaggerBean, DaggerPresenter, all from the one
 * DaggerModule. No application component is involved. Instances come only from builder().
 */
public final class DaggerDaggerComponent implements DaggerComponent {
  private Provider<String> provideStringProvider;

  private Provider<DaggerBean> provideDaggerBeanProvider;

  private Provider<DaggerPresenter> provideDaggerPresenterProvider;

  private MembersInjector<Dagger2Activity> dagger2ActivityMembersInjector;

  private DaggerDaggerComponent(Builder builder) {
    // Checked only under enabled assertions. build() always passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The String comes from the inherited provideString() of the same module instance.
    this.provideStringProvider = BaseDaggerModule_ProvideStringFactory.create(builder.daggerModule);

    this.provideDaggerBeanProvider =
        BaseDaggerModule_ProvideDaggerBeanFactory.create(builder.daggerModule, provideStringProvider);

    // provideDaggerPresenter turns the bean into the presenter.
    this.provideDaggerPresenterProvider =
        DaggerModule_ProvideDaggerPresenterFactory.create(builder.daggerModule, provideDaggerBeanProvider);

    this.dagger2ActivityMembersInjector =
        Dagger2Activity_MembersInjector.create(provideDaggerPresenterProvider);
  }

  @Override
  public void inject(Dagger2Activity activity) {
    dagger2ActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private DaggerModule daggerModule;

    private Builder() {}

    /**
     * The module has a no-argument constructor, so an unset module is created here.
     */
    public DaggerComponent build() {
      if (daggerModule == null) {
        this.daggerModule = new DaggerModule();
      }
      return new DaggerDaggerComponent(this);
    }

    public Builder daggerModule(DaggerModule daggerModule) {
      // Null fails immediately. Repeated calls keep the last module.
      this.daggerModule = Preconditions.checkNotNull(daggerModule);
      return this;
    }
  }
}
