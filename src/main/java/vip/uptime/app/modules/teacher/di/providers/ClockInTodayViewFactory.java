/*
 * Hands the dependency graph the view that the module was constructed with, and checks it for null
 * only when get is called.
 */
package vip.uptime.app.modules.teacher.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import vip.uptime.c.app.modules.teacher.contract.ClockInTodayContract;

/**
 * Supplies today's clock-in view stored in the module.
 */
public final class ClockInTodayViewFactory implements Factory<ClockInTodayContract.ClockInTodayView> {
  private final ClockInTodayModule module;

  public ClockInTodayViewFactory(ClockInTodayModule module) {
    this.module = module;
  }

  @Override
  public ClockInTodayContract.ClockInTodayView get() {
    // A module built with a null view passes construction and only fails here, with
    // NullPointerException, on the first get.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ClockInTodayViewFactory create(ClockInTodayModule module) {
    return new ClockInTodayViewFactory(module);
  }
}
