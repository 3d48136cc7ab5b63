/*
 * Assembles the application-wide object graph. The builder collects two modules, the private
 * constructor wires a Context provider and a Retrofit provider that reads from it, and two getters
 * hand out the results. Nothing is created until a getter is first called, after which DoubleCheck
 * returns that same instance. The builder's build() is the only path to an instance and refuses to
 * proceed without an ApplicationModule.
 */
package com.mivilor.locationservice.dragger.component;

import android.content.Context;

import com.mivilor.locationservice.dragger.moduel.ApiServiceModule;
import com.mivilor.locationservice.dragger.moduel.ApiServiceModule_ProvideRetrofitFactory;
import com.mivilor.locationservice.dragger.moduel.ApplicationModule;
import com.mivilor.locationservice.dragger.moduel.ApplicationModule_ProvideApplicationFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The singleton root graph: one Context and one Retrofit, each built once and cached. Instances
 * come only from builder().
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Assigned once in initialize and never replaced afterwards.
   */
  private Provider<Context> provideApplicationProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private DaggerApplicationComponent(Builder builder) {
    // Checked only when assertions are enabled. build() is the sole caller and always passes
    // itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Wrapping the factory in DoubleCheck makes the first get() call the module and every later
    // get() return that same Context. Without the wrapper, each call would ask the module again.
    this.provideApplicationProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApplicationFactory.create(builder.applicationModule));

    // This line reads the cached Context provider assigned just above, so it must stay after that
    // assignment. The Retrofit factory then shares the Context instance that getApplication
    // returns.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            ApiServiceModule_ProvideRetrofitFactory.create(
                builder.apiServiceModule, provideApplicationProvider));
  }

  @Override
  public Context getApplication() {
    // The first call runs the module's provider method. Later calls return the cached Context.
    return provideApplicationProvider.get();
  }

  @Override
  public Retrofit getRetrofit() {
    // The first call runs the Retrofit factory. Every later call, from any thread, gets that same
    // instance.
    return provideRetrofitProvider.get();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private ApiServiceModule apiServiceModule;

    private Builder() {}

    /**
     * ApplicationModule has no default (it needs the Context); ApiServiceModule does.
     */
    public ApplicationComponent build() {
      // Fails before any provider is wired, with the module's canonical class name in the message.
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (apiServiceModule == null) {
        // Created only when the caller supplied none. A module passed through apiServiceModule()
        // takes precedence.
        this.apiServiceModule = new ApiServiceModule();
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // checkNotNull throws NullPointerException at this call, not at build(). A second call
      // replaces the earlier module.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder apiServiceModule(ApiServiceModule apiServiceModule) {
      // Same rule as above: null fails immediately, and the last module set wins.
      this.apiServiceModule = Preconditions.checkNotNull(apiServiceModule);
      return this;
    }
  }
}
