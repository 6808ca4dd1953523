/*
 * Hands the view stored in StudentTimetableModule to the graph as a MyTaocanView.
 */
package vip.uptime.c.app.modules.user.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import vip.uptime.c.app.modules.user.contract.MyTaocanContract;

public final class StudentTimetableViewFactory implements Factory<MyTaocanContract.MyTaocanView> {
  private final StudentTimetableModule module;

  public StudentTimetableViewFactory(StudentTimetableModule module) {
    this.module = module;
  }

  @Override
  public MyTaocanContract.MyTaocanView get() {
    return provideView();
  }

  public MyTaocanContract.MyTaocanView provideView() {
    // Re-reads the module each time; since provideView just returns the constructor argument, the
    // same object comes back on every call, and a module built with null throws
    // NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StudentTimetableViewFactory create(StudentTimetableModule module) {
    return new StudentTimetableViewFactory(module);
  }
}
