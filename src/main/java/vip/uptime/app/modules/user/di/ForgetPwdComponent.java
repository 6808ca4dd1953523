/*
 * Wires the password reset presenter into the forgotten-password activity. The builder takes a
 * module and the app component, and build refuses to proceed unless both are set. The constructor
 * links providers without creating anything, because every link except the repository manager is a
 * memoizing wrapper. On the first inject, the presenter is built from the contract model and view.
 * That model wraps the concrete model, which gets the repository manager from the app component.
 * Each later inject on the same component reuses these instances.
 */
package vip.uptime.app.modules.user.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import vip.uptime.app.modules.user.presenter.ForgetPwdPresenter;
import vip.uptime.app.modules.user.presenter.ForgetPwdPresenterFactory;
import vip.uptime.c.app.modules.user.contract.ResetPwdContract;
import vip.uptime.c.app.modules.user.di.ForgetPwdModule;
import vip.uptime.c.app.modules.user.di.ForgetPwdModule_ProvideModelFactory;
import vip.uptime.c.app.modules.user.di.ForgetPwdModule_ProvideViewFactory;
import vip.uptime.c.app.modules.user.ui.activity.ForgetPwdActivity;
import vip.uptime.client.app.modules.user.model.ForgetPwdModel;
import vip.uptime.client.app.modules.user.model.ForgetPwdModelFactory;
import vip.uptime.core.base.BaseToolbarActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.IRepositoryManager;

/**
 * Builds the password reset graph: repository manager, then model, view and presenter, each
 * memoized once per component.
 */
public final class ForgetPwdComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Concrete model, made once; the contract-typed provider below adapts it through the module.
   */
  private Provider<ForgetPwdModel> forgetPwdModelProvider;

  private Provider<ResetPwdContract.ResetPwdModel> modelProvider;

  private Provider<ResetPwdContract.ResetPwdView> viewProvider;

  /**
   * Memoized presenter; its first get triggers creation of the model and the view.
   */
  private Provider<ForgetPwdPresenter> presenterProvider;

  private ForgetPwdComponent(Builder builder) {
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
    // Only wraps the app component here; no repository manager is requested until something calls
    // get.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.forgetPwdModelProvider =
        DoubleCheck.provider(ForgetPwdModelFactory.create(repositoryManagerProvider));
    this.modelProvider =
        DoubleCheck.provider(ForgetPwdModule_ProvideModelFactory.create(builder.forgetPwdModule, forgetPwdModelProvider));
    this.viewProvider =
        DoubleCheck.provider(ForgetPwdModule_ProvideViewFactory.create(builder.forgetPwdModule));
    this.presenterProvider =
        DoubleCheck.provider(ForgetPwdPresenterFactory.create(modelProvider, viewProvider));
  }

  /**
   * Valid only after build. The first call builds the full chain, so a null repository manager or
   * a null module result appears here as NullPointerException, not at build time.
   */
  public void inject(ForgetPwdActivity activity) {
    injectForgetPwdActivity(activity);
  }

  private ForgetPwdActivity injectForgetPwdActivity(ForgetPwdActivity instance) {
    // Sets the presenter through the base toolbar activity's injector. Repeated calls on one
    // component pass the same presenter each time.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ForgetPwdModule forgetPwdModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; a missing one fails here rather than at first use inside a
     * provider.
     */
    public ForgetPwdComponent build() {
      if (forgetPwdModule == null) {
        throw new IllegalStateException(ForgetPwdModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ForgetPwdComponent(this);
    }

    public Builder forgetPwdModule(ForgetPwdModule forgetPwdModule) {
      // A null argument throws NullPointerException right away; skipping this call is caught only
      // by build, as IllegalStateException.
      this.forgetPwdModule = Preconditions.checkNotNull(forgetPwdModule);
      return this;
    }

    /**
     * Keeps the app component and rejects null at once; it is required before build.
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
