/*
 * Supplies the fans-list view by reading it from the FansListModule it wraps.
 */
package vip.uptime.app.modules.message.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import vip.uptime.c.app.modules.message.contract.FansListContract.FansListContractView;

public final class FansListViewFactory implements Factory<FansListContractView> {
  private final FansListModule module;

  public FansListViewFactory(FansListModule module) {
    this.module = module;
  }

  /**
   * Returns the module's stored view, and throws NullPointerException if the module was given
   * null.
   */
  @Override
  public FansListContractView get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FansListViewFactory create(FansListModule module) {
    return new FansListViewFactory(module);
  }
}
