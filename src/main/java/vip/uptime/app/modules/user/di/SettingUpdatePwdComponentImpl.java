/*
 * Wires the password change presenter into the settings activity. The builder holds the update
 * module and the app component, and build rejects the builder if either is absent. The constructor
 * only links providers in dependency order; model, view and presenter come into being on the first
 * inject. That call pulls the presenter, which pulls the contract model and the view. The contract
 * model in turn pulls the concrete model, which reaches the repository manager through the app
 * component. Further injects with the same component reuse all of them.
 */
package vip.uptime.app.modules.user.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import vip.uptime.app.modules.user.presenter.UpdatePwdPresenter;
import vip.uptime.app.modules.user.presenter.UpdatePwdPresenterFactory;
import vip.uptime.c.app.modules.user.contract.PasswordResetContract;
import vip.uptime.c.app.modules.user.di.UpdatePwdModule;
import vip.uptime.c.app.modules.user.di.UpdatePwdModule_ProvideModelFactory;
import vip.uptime.c.app.modules.user.di.UpdatePwdModule_ProvideViewFactory;
import vip.uptime.c.app.modules.user.ui.activity.SettingUpdatePwdActivity;
import vip.uptime.client.app.modules.user.model.UpdatePwdModel;
import vip.uptime.client.app.modules.user.model.UpdatePwdModelFactory;
import vip.uptime.core.base.BaseToolbarActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.IRepositoryManager;

/**
 * Builds the password change graph: repository manager, then model, view and presenter, each
 * memoized once per component.
 */
public final class SettingUpdatePwdComponentImpl {
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Concrete model, memoized; the contract-typed model provider below is derived from it.
   */
  private Provider<UpdatePwdModel> updatePwdModelProvider;

  private Provider<PasswordResetContract.PasswordResetModel> modelProvider;

  private Provider<PasswordResetContract.PasswordResetView> viewProvider;

  /**
   * Single presenter for this component; its first get creates the model and view it depends on.
   */
  private Provider<UpdatePwdPresenter> presenterProvider;

  private SettingUpdatePwdComponentImpl(Builder builder) {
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
    // Holds the builder's app component without calling it; the call happens only when a get
    // reaches this provider.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.updatePwdModelProvider =
        DoubleCheck.provider(UpdatePwdModelFactory.create(repositoryManagerProvider));
    this.modelProvider =
        DoubleCheck.provider(UpdatePwdModule_ProvideModelFactory.create(builder.updatePwdModule, updatePwdModelProvider));
    this.viewProvider =
        DoubleCheck.provider(UpdatePwdModule_ProvideViewFactory.create(builder.updatePwdModule));
    this.presenterProvider =
        DoubleCheck.provider(UpdatePwdPresenterFactory.create(modelProvider, viewProvider));
  }

  /**
   * Call only on a built component. The first call runs the dependency chain, so a null repository
   * manager or module result throws NullPointerException here, not in build.
   */
  public void inject(SettingUpdatePwdActivity activity) {
    injectSettingUpdatePwdActivity(activity);
  }

  private SettingUpdatePwdActivity injectSettingUpdatePwdActivity(SettingUpdatePwdActivity instance) {
    // Injects through the base toolbar activity's injector; a second inject with the same
    // component passes the same presenter instance.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private UpdatePwdModule updatePwdModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; a missing one fails here rather than at first use inside a
     * provider.
     */
    public SettingUpdatePwdComponentImpl build() {
      if (updatePwdModule == null) {
        throw new IllegalStateException(UpdatePwdModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SettingUpdatePwdComponentImpl(this);
    }

    public Builder updatePwdModule(UpdatePwdModule updatePwdModule) {
      // A null module throws NullPointerException immediately; an unset module is reported by
      // build as IllegalStateException instead.
      this.updatePwdModule = Preconditions.checkNotNull(updatePwdModule);
      return this;
    }

    /**
     * Records the app component, rejecting null at once; it must be set before build.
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
