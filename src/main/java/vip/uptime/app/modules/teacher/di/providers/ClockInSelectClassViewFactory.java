/*
 * Returns the ClockInContract view held by ClockInSelectClassModule, and fails with
 * NullPointerException if the module was built with a null view.
 */
package vip.uptime.app.modules.teacher.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import vip.uptime.c.app.modules.teacher.contract.ClockInContract;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClockInSelectClassViewFactory implements Factory<ClockInContract.ClockInView> {
  private final ClockInSelectClassModule module;

  public ClockInSelectClassViewFactory(ClockInSelectClassModule module) {
    this.module = module;
  }

  @Override
  public ClockInContract.ClockInView get() {
    // The null check runs on each call, so a null view is reported when it is first requested, not
    // when the module is constructed.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ClockInSelectClassViewFactory create(ClockInSelectClassModule module) {
    return new ClockInSelectClassViewFactory(module);
  }
}
