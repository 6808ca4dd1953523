/*
 * Wires the SMS login presenter into its activity. The builder gathers the login module and the
 * app component, and build rejects it when either is missing. The constructor links providers in
 * dependency order but creates nothing yet. The first inject pulls the presenter, which pulls the
 * contract model and the view. The contract model draws on the concrete model, and the concrete
 * model draws on the app component's repository manager. Every further inject through the same
 * component reuses those memoized objects.
 */
package vip.uptime.app.modules.user.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import vip.uptime.app.modules.user.presenter.SmsLoginPresenter;
import vip.uptime.app.modules.user.presenter.SmsLoginPresenterFactory;
import vip.uptime.c.app.modules.user.contract.SmsLoginContract;
import vip.uptime.c.app.modules.user.di.SmsLoginModule;
import vip.uptime.c.app.modules.user.di.SmsLoginModule_ProvideModelFactory;
import vip.uptime.c.app.modules.user.di.SmsLoginViewFactory;
import vip.uptime.c.app.modules.user.ui.activity.SmsLoginActivity;
import vip.uptime.client.app.modules.user.model.SmsLoginModel;
import vip.uptime.client.app.modules.user.model.SmsLoginModelFactory;
import vip.uptime.core.base.BaseToolbarActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.IRepositoryManager;

/**
 * Builds the SMS login graph: repository manager, then model, view and presenter, each
 * memoized once per component.
 */
public final class SmsLoginComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Concrete model, built once; the contract-typed provider adapts it via the module.
   */
  private Provider<SmsLoginModel> smsLoginModelProvider;

  private Provider<SmsLoginContract.SmsLoginModel2> modelProvider;

  private Provider<SmsLoginContract.SmsLoginView> viewProvider;

  /**
   * One presenter per component; its first get triggers creation of the model and the view.
   */
  private Provider<SmsLoginPresenter> presenterProvider;

  private SmsLoginComponent(Builder builder) {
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
    // Captures the app component without calling it; the call is deferred until a get reaches this
    // provider.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.smsLoginModelProvider =
        DoubleCheck.provider(SmsLoginModelFactory.create(repositoryManagerProvider));
    this.modelProvider =
        DoubleCheck.provider(SmsLoginModule_ProvideModelFactory.create(builder.smsLoginModule, smsLoginModelProvider));
    this.viewProvider = DoubleCheck.provider(SmsLoginViewFactory.create(builder.smsLoginModule));
    this.presenterProvider =
        DoubleCheck.provider(SmsLoginPresenterFactory.create(modelProvider, viewProvider));
  }

  /**
   * Valid only on a built component. The first call runs the chain, so a null repository manager
   * or module result shows up here as NullPointerException.
   */
  public void inject(SmsLoginActivity activity) {
    injectSmsLoginActivity(activity);
  }

  private SmsLoginActivity injectSmsLoginActivity(SmsLoginActivity instance) {
    // Goes through the base toolbar activity's injector; calling inject again on one component
    // passes the same presenter.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SmsLoginModule smsLoginModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; a missing one fails here rather than at first use inside a
     * provider.
     */
    public SmsLoginComponent build() {
      if (smsLoginModule == null) {
        throw new IllegalStateException(SmsLoginModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SmsLoginComponent(this);
    }

    public Builder smsLoginModule(SmsLoginModule smsLoginModule) {
      // Null fails immediately with NullPointerException; never calling this setter is reported by
      // build as IllegalStateException.
      this.smsLoginModule = Preconditions.checkNotNull(smsLoginModule);
      return this;
    }

    /**
     * Keeps the app component and rejects null at once; it must be called before build.
     */
    public Builder appComponent(AppComponent appComponent) {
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
