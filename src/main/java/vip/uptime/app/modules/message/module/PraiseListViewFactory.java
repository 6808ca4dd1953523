/*
 * Supplies the praise-list view by reading it from the PraiseListModule it wraps.
 */
package vip.uptime.app.modules.message.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import vip.uptime.c.app.modules.message.contract.PraiseContract.PraiseListContractView;

public final class PraiseListViewFactory implements Factory<PraiseListContractView> {
  private final PraiseListModule module;

  public PraiseListViewFactory(PraiseListModule module) {
    this.module = module;
  }

  /**
   * Returns the module's stored view, and throws NullPointerException if the module was given
   * null.
   */
  @Override
  public PraiseListContractView get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PraiseListViewFactory create(PraiseListModule module) {
    return new PraiseListViewFactory(module);
  }
}
