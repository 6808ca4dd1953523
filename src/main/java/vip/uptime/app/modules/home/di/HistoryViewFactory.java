/*
 * Supplies the HistoryContract.View2 held by a HistoryModule, reading it through getView() on each
 * get() and throwing if the module holds null.
 */
package vip.uptime.app.modules.home.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import vip.uptime.c.app.modules.home.contract.HistoryContract;

public final class HistoryViewFactory implements Factory<HistoryContract.View2> {
  private final HistoryModule module;

  public HistoryViewFactory(HistoryModule module) {
    this.module = module;
  }

  @Override
  public HistoryContract.View2 get() {
    return provideView();
  }

  public HistoryContract.View2 provideView() {
    // The null check fires here, at the first request, not when the module is built, so a module
    // given a null view fails only later.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HistoryViewFactory create(HistoryModule module) {
    return new HistoryViewFactory(module);
  }
}
