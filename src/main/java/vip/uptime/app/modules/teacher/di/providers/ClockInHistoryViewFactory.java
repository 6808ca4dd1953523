/*
 * Hands out the view stored in ClockInHistoryModule: get() returns whatever the module was
 * constructed with, and throws NullPointerException with the message below if that view is null.
 */
package vip.uptime.app.modules.teacher.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import vip.uptime.c.app.modules.teacher.contract.ClockInHistoryContract;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClockInHistoryViewFactory implements Factory<ClockInHistoryContract.ClockInHistoryView> {
  private final ClockInHistoryModule module;

  public ClockInHistoryViewFactory(ClockInHistoryModule module) {
    this.module = module;
  }

  @Override
  public ClockInHistoryContract.ClockInHistoryView get() {
    // Each call asks the module again and gets the same stored view back, so no new view object is
    // created here.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ClockInHistoryViewFactory create(
      ClockInHistoryModule module) {
    return new ClockInHistoryViewFactory(module);
  }
}
