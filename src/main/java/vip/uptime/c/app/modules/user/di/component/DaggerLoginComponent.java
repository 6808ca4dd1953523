/*
 * Dagger wiring for LoginActivity. The Builder collects a LoginModule and an AppComponent, build
 * checks both, initialize links the providers, and inject gives the activity its presenter. The
 * chain runs from the app's repository manager to LoginModel, through the module's model and view
 * bindings, to LoginUserPresenter. Every link except the repository manager lookup is wrapped in
 * DoubleCheck, which creates lazily. Nothing exists until the first inject, later injects on the
 * same component reuse those objects, and a fresh component yields fresh ones.
 */
package vip.uptime.c.app.modules.user.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import vip.uptime.app.modules.user.presenter.LoginUserPresenter;
import vip.uptime.app.modules.user.presenter.LoginUserPresenterFactory;
import vip.uptime.c.app.modules.user.contract.LoginContract;
import vip.uptime.c.app.modules.user.di.LoginModule;
import vip.uptime.c.app.modules.user.di.LoginModule_ProvideModelFactory;
import vip.uptime.c.app.modules.user.di.LoginModule_ProvideViewFactory;
import vip.uptime.c.app.modules.user.ui.activity.LoginActivity;
import vip.uptime.client.app.modules.user.model.LoginModel;
import vip.uptime.client.app.modules.user.model.LoginModelFactory;
import vip.uptime.core.base.BaseToolbarActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.IRepositoryManager;

/**
 * Builds the login graph: repository manager, then model, view and presenter, each
 * memoized once per component.
 */
public final class DaggerLoginComponent {
  /**
   * The one unwrapped provider: every get asks the app component again rather than caching the
   * result.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<LoginModel> loginModelProvider;

  /**
   * Built by the module's provide method from loginModelProvider, giving the contract type the
   * presenter takes.
   */
  private Provider<LoginContract.LoginModel2> modelProvider;

  private Provider<LoginContract.LoginView> viewProvider;

  private Provider<LoginUserPresenter> presenterProvider;

  private DaggerLoginComponent(Builder builder) {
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
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.loginModelProvider =
        DoubleCheck.provider(LoginModelFactory.create(repositoryManagerProvider));
    this.modelProvider =
        DoubleCheck.provider(LoginModule_ProvideModelFactory.create(builder.loginModule, loginModelProvider));
    this.viewProvider =
        DoubleCheck.provider(LoginModule_ProvideViewFactory.create(builder.loginModule));
    this.presenterProvider =
        DoubleCheck.provider(LoginUserPresenterFactory.create(modelProvider, viewProvider));
  }

  /**
   * Call only on a component returned by build; the first call triggers creation of the whole
   * memoized chain.
   */
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    // The presenter is set through the toolbar activity's members injector, so a second inject
    // assigns the same instance again.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private LoginModule loginModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; a missing one fails here rather than at first use inside a
     * provider.
     */
    public DaggerLoginComponent build() {
      if (loginModule == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    public Builder loginModule(LoginModule loginModule) {
      // Rejects null at once with NullPointerException, so build's own checks only catch a setter
      // that was never called.
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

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

    /**
     * Stores the app component as given and asks nothing of it until get runs.
     */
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
