/*
 * Returns the EnrollDetailContract view held by EnrollStudentDetailsModule, throwing
 * NullPointerException with the message below if it is null.
 */
package vip.uptime.app.modules.teacher.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import vip.uptime.c.app.modules.teacher.contract.EnrollDetailContract;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EnrollStudentDetailsViewFactory implements Factory<EnrollDetailContract.EnrollDetailView> {
  private final EnrollStudentDetailsModule module;

  public EnrollStudentDetailsViewFactory(EnrollStudentDetailsModule module) {
    this.module = module;
  }

  @Override
  public EnrollDetailContract.EnrollDetailView get() {
    // Only provideView is called, so this does not build the module's RxPermissions binding.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EnrollStudentDetailsViewFactory create(
      EnrollStudentDetailsModule module) {
    return new EnrollStudentDetailsViewFactory(module);
  }
}
