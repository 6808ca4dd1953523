/*
 * Returns the TimetableView held by a TeacherUserModule. It is read from the module on every get()
 * and rejected if null.
 */
package vip.uptime.c.app.modules.user.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import vip.uptime.c.app.modules.user.contract.TimetableContract.TimetableView;

public final class TeacherUserModule_ProvideViewFactory implements Factory<TimetableView> {
  private final TeacherUserModule module;

  public TeacherUserModule_ProvideViewFactory(TeacherUserModule module) {
    this.module = module;
  }

  @Override
  public TimetableView get() {
    return provideView();
  }

  public static TeacherUserModule_ProvideViewFactory create(TeacherUserModule module) {
    return new TeacherUserModule_ProvideViewFactory(module);
  }

  public TimetableView provideView() {
    // A module created with a null view makes this throw a NullPointerException.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
