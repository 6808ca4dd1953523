/*
 * Wires the SMS country presenter into its activity. The builder needs the country module and the
 * app component, and build fails fast if either is unset. The constructor only chains providers,
 * each built from the ones before it; nothing is instantiated until the first inject. That call
 * builds the presenter from the contract model and view. The contract model is built from the
 * concrete model, which obtains the repository manager from the app component. Later injects on
 * the same component get the memoized instances.
 */
package vip.uptime.app.modules.user.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import vip.uptime.app.modules.user.presenter.SmsCountryPresenter;
import vip.uptime.app.modules.user.presenter.SmsCountryPresenterFactory;
import vip.uptime.c.app.modules.user.contract.SmsCountryContract;
import vip.uptime.c.app.modules.user.di.SmsCountryModule;
import vip.uptime.c.app.modules.user.di.SmsCountryModule_ProvideModelFactory;
import vip.uptime.c.app.modules.user.di.SmsCountryModule_ProvideViewFactory;
import vip.uptime.c.app.modules.user.ui.activity.SmsCountryActivity;
import vip.uptime.client.app.modules.user.model.SmsCountryModel;
import vip.uptime.client.app.modules.user.model.SmsCountryModelFactory;
import vip.uptime.core.base.BaseToolbarActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.IRepositoryManager;

/**
 * Builds the SMS country list graph: repository manager, then model, view and presenter, each
 * memoized once per component.
 */
public final class SmsCountryComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Concrete model, created once; the contract-typed model provider is layered on it.
   */
  private Provider<SmsCountryModel> smsCountryModelProvider;

  private Provider<SmsCountryContract.SmsCountryModel2> modelProvider;

  private Provider<SmsCountryContract.SmsCountryView> viewProvider;

  /**
   * Memoized presenter; the first get pulls in the model and view and creates them if needed.
   */
  private Provider<SmsCountryPresenter> presenterProvider;

  private SmsCountryComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is built from the ones assigned above it, so moving a line leaves
   * a null dependency.
   */
  private void initialize(final Builder builder) {
    // Wraps the app component only; the component is first called when a get reaches this
    // provider.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.smsCountryModelProvider =
        DoubleCheck.provider(SmsCountryModelFactory.create(repositoryManagerProvider));
    this.modelProvider =
        DoubleCheck.provider(SmsCountryModule_ProvideModelFactory.create(builder.smsCountryModule, smsCountryModelProvider));
    this.viewProvider =
        DoubleCheck.provider(SmsCountryModule_ProvideViewFactory.create(builder.smsCountryModule));
    this.presenterProvider =
        DoubleCheck.provider(SmsCountryPresenterFactory.create(modelProvider, viewProvider));
  }

  /**
   * Use only on a component from build. The first call triggers the full chain, so a null
   * repository manager or module result throws NullPointerException here.
   */
  public void inject(SmsCountryActivity activity) {
    injectSmsCountryActivity(activity);
  }

  private SmsCountryActivity injectSmsCountryActivity(SmsCountryActivity instance) {
    // Assigns the presenter through the base toolbar activity's injector; repeated injects with
    // one component pass the same instance.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SmsCountryModule smsCountryModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; a missing one fails here rather than at first use inside a
     * provider.
     */
    public SmsCountryComponent build() {
      if (smsCountryModule == null) {
        throw new IllegalStateException(SmsCountryModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SmsCountryComponent(this);
    }

    public Builder smsCountryModule(SmsCountryModule smsCountryModule) {
      // Rejects null at once with NullPointerException; leaving it unset is caught in build as
      // IllegalStateException.
      this.smsCountryModule = Preconditions.checkNotNull(smsCountryModule);
      return this;
    }

    /**
     * Stores the app component, throwing on null immediately; required before build.
     */
    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Asks the app component on every get, and a null repository manager throws instead of reaching
   * the model.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
