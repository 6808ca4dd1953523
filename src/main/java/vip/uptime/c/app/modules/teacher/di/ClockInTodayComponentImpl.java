/*
 * Wires the clock-in-today screen's presenter from its model and view and hands it to the
 * activity. A caller sets the module on the builder and builds; initialize then chains providers
 * from the model up to the presenter, and inject writes that presenter into the activity's
 * presenter field.
 */
package vip.uptime.c.app.modules.teacher.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import vip.uptime.app.modules.teacher.di.providers.ClockInTodayModelFactory;
import vip.uptime.app.modules.teacher.di.providers.ClockInTodayModule;
import vip.uptime.app.modules.teacher.di.providers.ClockInTodayViewFactory;
import vip.uptime.c.app.modules.teacher.contract.ClockInTodayContract;
import vip.uptime.c.app.modules.teacher.model.ClockInTodayModel;
import vip.uptime.c.app.modules.teacher.presenter.ClockInTodayPresenter;
import vip.uptime.c.app.modules.teacher.presenter.ClockInTodayPresenterFactory;
import vip.uptime.c.app.modules.teacher.ui.activity.ClockInTodayActivity;
import vip.uptime.core.base.BaseToolbarActivity_MembersInjector;

/**
 * Builds today's clock-in graph: model, view and presenter, each memoized once per component. The
 * model takes no repository manager, so the component needs no app component.
 */
public final class ClockInTodayComponentImpl {
  /**
   * Provider of the concrete model, which the module's factory wraps to expose it as the
   * contract's model type.
   */
  private Provider<ClockInTodayModel> clockInTodayModelProvider;

  private Provider<ClockInTodayContract.ClockInTodayModel> modelProvider;

  private Provider<ClockInTodayContract.ClockInTodayView> viewProvider;

  private Provider<ClockInTodayPresenter> presenterProvider;

  private ClockInTodayComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The order matters: each factory captures the providers passed to it, so the model providers
    // must exist before the presenter factory is created.
    this.clockInTodayModelProvider = DoubleCheck.provider(
        vip.uptime.c.app.modules.teacher.model.ClockInTodayModelFactory.create());
    this.modelProvider = DoubleCheck.provider(
        ClockInTodayModelFactory.create(builder.clockInTodayModule, clockInTodayModelProvider));
    // The view comes only from the module, so it is whatever the module was built with.
    this.viewProvider = DoubleCheck.provider(ClockInTodayViewFactory.create(builder.clockInTodayModule));
    this.presenterProvider =
        DoubleCheck.provider(ClockInTodayPresenterFactory.create(modelProvider, viewProvider));
  }

  public void inject(ClockInTodayActivity activity) {
    injectClockInTodayActivity(activity);
  }

  private ClockInTodayActivity injectClockInTodayActivity(ClockInTodayActivity instance) {
    // Since the presenter provider is wrapped in DoubleCheck, injecting twice from one component
    // gives both activities the same presenter.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ClockInTodayModule clockInTodayModule;

    private Builder() {}

    /**
     * The module is required; a missing one fails here rather than at first use inside a provider.
     */
    public ClockInTodayComponentImpl build() {
      if (clockInTodayModule == null) {
        throw new IllegalStateException(ClockInTodayModule.class.getCanonicalName() + " must be set");
      }
      return new ClockInTodayComponentImpl(this);
    }

    public Builder clockInTodayModule(ClockInTodayModule clockInTodayModule) {
      // A null module throws here, so build's own null check only catches a module that was never
      // set.
      this.clockInTodayModule = Preconditions.checkNotNull(clockInTodayModule);
      return this;
    }
  }
}
