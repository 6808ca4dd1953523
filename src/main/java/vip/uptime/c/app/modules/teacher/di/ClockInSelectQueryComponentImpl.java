/*
 * Wires the query fragment whose contract is the mobile clock-in contract. A builder collects the
 * select-query module and the app component, and initialize chains the repository manager provider
 * into the concrete model, the module's contract model and view, and finally the presenter.
 * Everything past the repository manager is cached with DoubleCheck. So the first inject creates
 * the objects, and later injects through the same component hand back the same presenter.
 */
package vip.uptime.c.app.modules.teacher.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import vip.uptime.app.modules.teacher.di.providers.ClockInSelectQueryModelFactory;
import vip.uptime.app.modules.teacher.di.providers.ClockInSelectQueryModule;
import vip.uptime.app.modules.teacher.di.providers.ClockInSelectQueryViewFactory;
import vip.uptime.c.app.modules.teacher.contract.MobileClockInContract;
import vip.uptime.c.app.modules.teacher.model.ClockInSelectQueryModel;
import vip.uptime.c.app.modules.teacher.presenter.ClockInSelectQueryPresenter;
import vip.uptime.c.app.modules.teacher.presenter.ClockInSelectQueryPresenterFactory;
import vip.uptime.c.app.modules.teacher.ui.fragment.ClockInSelectQueryFragment;
import vip.uptime.core.base.BaseFragment_MembersInjector;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.IRepositoryManager;

/**
 * Builds the mobile clock-in graph: repository manager, then model, view and presenter, each
 * memoized once per component.
 */
public final class ClockInSelectQueryComponentImpl {
  /**
   * Uncached provider; it is only pulled by the cached model provider, so in practice it is asked
   * once, when the model is created.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Concrete model kept so the module's adapter below wraps a single instance per component.
   */
  private Provider<ClockInSelectQueryModel> clockInSelectQueryModelProvider;

  /**
   * The contract-typed model the presenter depends on.
   */
  private Provider<MobileClockInContract.MobileClockInModel> modelProvider;

  private Provider<MobileClockInContract.MobileClockInView> viewProvider;

  /**
   * Shared cache: two fragments injected by one component get one presenter, and through it one
   * view.
   */
  private Provider<ClockInSelectQueryPresenter> presenterProvider;

  /**
   * Only Builder.build calls this, and only after both null checks pass.
   */
  private ClockInSelectQueryComponentImpl(Builder builder) {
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
    // Assigned first because the factory on the next statement captures it; moving it down would
    // hand that factory a null provider.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    // Fully qualified since ClockInSelectQueryModelFactory is also imported from the providers
    // package, where it is the module's adapter.
    this.clockInSelectQueryModelProvider =
        DoubleCheck.provider(vip.uptime.c.app.modules.teacher.model.ClockInSelectQueryModelFactory.create(repositoryManagerProvider));
    // Imported providers-package factory, combining the module with the concrete model provider
    // above.
    this.modelProvider =
        DoubleCheck.provider(ClockInSelectQueryModelFactory.create(builder.clockInSelectQueryModule, clockInSelectQueryModelProvider));
    this.viewProvider =
        DoubleCheck.provider(ClockInSelectQueryViewFactory.create(builder.clockInSelectQueryModule));
    // The presenter receives providers, not instances, so nothing below it is built until its own
    // get runs.
    this.presenterProvider =
        DoubleCheck.provider(ClockInSelectQueryPresenterFactory.create(modelProvider, viewProvider));
  }

  public void inject(ClockInSelectQueryFragment fragment) {
    injectClockInSelectQueryFragment(fragment);
  }

  private ClockInSelectQueryFragment injectClockInSelectQueryFragment(ClockInSelectQueryFragment instance) {
    // First get builds repository manager, model, view and presenter on demand; subsequent injects
    // on this component skip straight to the cached presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    /**
     * Overwritten by each call to clockInSelectQueryModule; only the last value reaches build.
     */
    private ClockInSelectQueryModule clockInSelectQueryModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; a missing one fails here rather than at first use inside a
     * provider.
     */
    public ClockInSelectQueryComponentImpl build() {
      if (clockInSelectQueryModule == null) {
        throw new IllegalStateException(ClockInSelectQueryModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ClockInSelectQueryComponentImpl(this);
    }

    public Builder clockInSelectQueryModule(ClockInSelectQueryModule clockInSelectQueryModule) {
      // Null throws NullPointerException here, leaving build's check to catch only a setter that
      // was never called.
      this.clockInSelectQueryModule = Preconditions.checkNotNull(clockInSelectQueryModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Rejects null the same way; the stored app component is later read once per repository
      // manager request.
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
      // Runs on every get because nothing caches here; a null from the app component throws
      // NullPointerException with this message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
