/*
 * Supplies an UpdateUserView by calling provideView() on a StudentUpdateModule on every get(), and
 * throws a NullPointerException with a fixed message when that call returns null.
 */
package vip.uptime.c.app.modules.user.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import vip.uptime.c.app.modules.user.contract.UpdateUserContract;

public final class ProvideSharedViewFactory implements Factory<UpdateUserContract.UpdateUserView> {
  private final StudentUpdateModule module;

  public ProvideSharedViewFactory(StudentUpdateModule module) {
    this.module = module;
  }

  @Override
  public UpdateUserContract.UpdateUserView get() {
    return provideView();
  }

  public static ProvideSharedViewFactory create(StudentUpdateModule module) {
    return new ProvideSharedViewFactory(module);
  }

  public UpdateUserContract.UpdateUserView provideView() {
    // A null view is stopped at this point, so the failure shows up at injection rather than at
    // first use.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
