/*
 * Returns the MobileClockInContract view stored in ClockInSelectQueryModule, and throws
 * NullPointerException with the message below when that stored view is null.
 */
package vip.uptime.app.modules.teacher.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import vip.uptime.c.app.modules.teacher.contract.MobileClockInContract;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClockInSelectQueryViewFactory implements Factory<MobileClockInContract.MobileClockInView> {
  private final ClockInSelectQueryModule module;

  public ClockInSelectQueryViewFactory(ClockInSelectQueryModule module) {
    this.module = module;
  }

  @Override
  public MobileClockInContract.MobileClockInView get() {
    // No view is built here; every call yields the one object the module holds, so repeated get()
    // calls return the same reference.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ClockInSelectQueryViewFactory create(
      ClockInSelectQueryModule module) {
    return new ClockInSelectQueryViewFactory(module);
  }
}
