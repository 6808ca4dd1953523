/*
 * Wires the clock-in history presenter into two activities, the history screen and the success
 * screen. A builder takes the history module and the app component, and initialize chains lazy
 * providers: the repository manager feeds the concrete model, the module adapts it to the contract
 * model and supplies the view, and both go to the presenter. Both inject methods draw from the
 * same memoized presenter provider. So when one component injects a history activity and then a
 * success activity, the second receives the very presenter, model and view the first did.
 */
package vip.uptime.c.app.modules.teacher.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import vip.uptime.app.modules.teacher.di.providers.ClockInHistoryModelFactory;
import vip.uptime.app.modules.teacher.di.providers.ClockInHistoryModule;
import vip.uptime.app.modules.teacher.di.providers.ClockInHistoryViewFactory;
import vip.uptime.c.app.modules.teacher.contract.ClockInHistoryContract;
import vip.uptime.c.app.modules.teacher.model.ClockInHistoryModel;
import vip.uptime.c.app.modules.teacher.presenter.ClockInHistoryPresenter;
import vip.uptime.c.app.modules.teacher.presenter.ClockInHistoryPresenterFactory;
import vip.uptime.c.app.modules.teacher.ui.activity.ClockInHistoryActivity;
import vip.uptime.c.app.modules.teacher.ui.activity.ClockInSuccessActivity;
import vip.uptime.core.base.BaseToolbarActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.IRepositoryManager;

/**
 * Builds the clock-in history graph for the history and the success screens: repository manager,
 * then model, view and presenter, each memoized once per component.
 */
public final class ClockInComponentImpl {
  /**
   * Plain provider with no caching; it is reached only through the memoized model provider, so the
   * app component is asked when the model is first built.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Concrete model from the model package, cached so the module's adapter below always wraps the
   * same instance.
   */
  private Provider<ClockInHistoryModel> clockInHistoryModelProvider;

  private Provider<ClockInHistoryContract.ClockInHistoryModel> modelProvider;

  private Provider<ClockInHistoryContract.ClockInHistoryView> viewProvider;

  /**
   * Single cache behind both inject methods; this is what makes the two activities share state
   * when injected by one component.
   */
  private Provider<ClockInHistoryPresenter> presenterProvider;

  /**
   * Only Builder.build calls this, after both null checks, so initialize can read builder fields
   * without checks of its own.
   */
  private ClockInComponentImpl(Builder builder) {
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
    // Must come first: the model factory on the next statement captures this reference, and a null
    // here would fail at the first get.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    // Fully qualified because the simple name ClockInHistoryModelFactory is already imported from
    // the providers package for the module's adapter.
    this.clockInHistoryModelProvider =
        DoubleCheck.provider(vip.uptime.c.app.modules.teacher.model.ClockInHistoryModelFactory.create(repositoryManagerProvider));
    // This is the imported providers-package factory; it combines the module with the concrete
    // model provider just built.
    this.modelProvider =
        DoubleCheck.provider(ClockInHistoryModelFactory.create(builder.clockInHistoryModule, clockInHistoryModelProvider));
    this.viewProvider =
        DoubleCheck.provider(ClockInHistoryViewFactory.create(builder.clockInHistoryModule));
    this.presenterProvider =
        DoubleCheck.provider(ClockInHistoryPresenterFactory.create(modelProvider, viewProvider));
  }

  public void inject(ClockInHistoryActivity activity) {
    injectClockInHistoryActivity(activity);
  }

  /**
   * A separate entry point for the success screen, but it shares every cached provider with the
   * history entry point above.
   */
  public void inject(ClockInSuccessActivity activity) {
    injectClockInSuccessActivity(activity);
  }

  private ClockInHistoryActivity injectClockInHistoryActivity(ClockInHistoryActivity instance) {
    // The first get builds repository manager, model, view and presenter in that order of demand;
    // later gets return the cached presenter.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private ClockInSuccessActivity injectClockInSuccessActivity(ClockInSuccessActivity instance) {
    // Receives the same presenter object as injectClockInHistoryActivity whenever both run on one
    // component.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    /**
     * A second call to clockInHistoryModule overwrites this field; the last module set before
     * build wins.
     */
    private ClockInHistoryModule clockInHistoryModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; a missing one fails here rather than at first use inside a
     * provider.
     */
    public ClockInComponentImpl build() {
      if (clockInHistoryModule == null) {
        throw new IllegalStateException(ClockInHistoryModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ClockInComponentImpl(this);
    }

    public Builder clockInHistoryModule(ClockInHistoryModule clockInHistoryModule) {
      // Null throws NullPointerException right here, so the check in build only covers a setter
      // that was never called.
      this.clockInHistoryModule = Preconditions.checkNotNull(clockInHistoryModule);
      return this;
    }

    /**
     * Despite the name, this just stores the app component; the component's own private initialize
     * is unrelated.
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
      // Not memoized, so each call asks the app component again; a null result becomes a
      // NullPointerException carrying this message.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
