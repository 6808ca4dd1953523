/*
 * Wires the class-selection clock-in fragment. A builder takes the select-class module and the app
 * component, and initialize lays out lazy providers in dependency order: repository manager,
 * concrete model, contract model, view, presenter. inject sets the fragment's presenter through
 * the base fragment injector. That first get is what builds the whole chain, and later injects
 * through the same component reuse the cached objects.
 */
package vip.uptime.c.app.modules.teacher.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import vip.uptime.app.modules.teacher.di.providers.ClockInSelectClassModelFactory;
import vip.uptime.app.modules.teacher.di.providers.ClockInSelectClassModule;
import vip.uptime.app.modules.teacher.di.providers.ClockInSelectClassViewFactory;
import vip.uptime.c.app.modules.teacher.contract.ClockInContract;
import vip.uptime.c.app.modules.teacher.model.ClockInSelectClassModel;
import vip.uptime.c.app.modules.teacher.presenter.ClockInSelectClassPresenter;
import vip.uptime.c.app.modules.teacher.presenter.ClockInSelectClassPresenterFactory;
import vip.uptime.c.app.modules.teacher.ui.fragment.ClockInSelectClassFragment;
import vip.uptime.core.base.BaseFragment_MembersInjector;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.IRepositoryManager;

/**
 * Builds the class clock-in graph: repository manager, then model, view and presenter, each
 * memoized once per component.
 */
public final class ClockInSelectClassComponentImpl {
  /**
   * Not wrapped in DoubleCheck; the model provider that uses it is, so the app component is asked
   * when the model is first made.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Concrete model, memoized so the contract model provider below always adapts one instance.
   */
  private Provider<ClockInSelectClassModel> clockInSelectClassModelProvider;

  /**
   * Typed by the ClockIn contract; this is the model the presenter actually gets.
   */
  private Provider<ClockInContract.ClockInModel> modelProvider;

  private Provider<ClockInContract.ClockInView> viewProvider;

  /**
   * One presenter per component: every fragment injected by the same component receives this same
   * instance.
   */
  private Provider<ClockInSelectClassPresenter> presenterProvider;

  /**
   * Reached only from Builder.build, after both required inputs were checked.
   */
  private ClockInSelectClassComponentImpl(Builder builder) {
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
    // Comes first because the next statement's factory captures this provider; with the lines
    // swapped, that factory would receive null.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    // Fully qualified because ClockInSelectClassModelFactory is already imported from the
    // providers package, where it names the module's adapter.
    this.clockInSelectClassModelProvider =
        DoubleCheck.provider(vip.uptime.c.app.modules.teacher.model.ClockInSelectClassModelFactory.create(repositoryManagerProvider));
    // The imported providers-package factory; it needs both the module and the concrete model
    // provider assigned just above.
    this.modelProvider =
        DoubleCheck.provider(ClockInSelectClassModelFactory.create(builder.clockInSelectClassModule, clockInSelectClassModelProvider));
    this.viewProvider =
        DoubleCheck.provider(ClockInSelectClassViewFactory.create(builder.clockInSelectClassModule));
    // Takes the contract-typed model and view providers, so the presenter sees whatever the
    // module's bindings return.
    this.presenterProvider =
        DoubleCheck.provider(ClockInSelectClassPresenterFactory.create(modelProvider, viewProvider));
  }

  public void inject(ClockInSelectClassFragment fragment) {
    injectClockInSelectClassFragment(fragment);
  }

  private ClockInSelectClassFragment injectClockInSelectClassFragment(ClockInSelectClassFragment instance) {
    // Uses the fragment base injector rather than the activity one; the first get here triggers
    // creation of the entire chain.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    /**
     * The last value passed to clockInSelectClassModule before build is the one used.
     */
    private ClockInSelectClassModule clockInSelectClassModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; a missing one fails here rather than at first use inside a
     * provider.
     */
    public ClockInSelectClassComponentImpl build() {
      if (clockInSelectClassModule == null) {
        throw new IllegalStateException(ClockInSelectClassModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ClockInSelectClassComponentImpl(this);
    }

    public Builder clockInSelectClassModule(ClockInSelectClassModule clockInSelectClassModule) {
      // A null argument throws NullPointerException immediately, so the later check in build only
      // catches a setter never called.
      this.clockInSelectClassModule = Preconditions.checkNotNull(clockInSelectClassModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same eager null rejection as the module setter; reusing the builder after build would
      // change fields but not the component already returned.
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
      // Runs on every get since this provider keeps no cache; a null repository manager throws
      // NullPointerException with this message during model creation.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
