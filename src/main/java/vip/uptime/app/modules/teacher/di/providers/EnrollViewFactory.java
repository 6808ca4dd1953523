/*
 * Returns the EnrollContract view held by EnrollModule and rejects null with a
 * NullPointerException.
 */
package vip.uptime.app.modules.teacher.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import vip.uptime.c.app.modules.teacher.contract.EnrollContract;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EnrollViewFactory implements Factory<EnrollContract.EnrollView> {
  private final EnrollModule module;

  public EnrollViewFactory(EnrollModule module) {
    this.module = module;
  }

  @Override
  public EnrollContract.EnrollView get() {
    // The same stored view comes back on each call; nothing is created or cached in this class.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EnrollViewFactory create(EnrollModule module) {
    return new EnrollViewFactory(module);
  }
}
