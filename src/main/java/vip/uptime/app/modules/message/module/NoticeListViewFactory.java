/*
 * Supplies the notice-list view by reading it from the NoticeListModule it wraps.
 */
package vip.uptime.app.modules.message.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import vip.uptime.c.app.modules.message.contract.NoticeContract.NoticeListContractView;

public final class NoticeListViewFactory implements Factory<NoticeListContractView> {
  private final NoticeListModule module;

  public NoticeListViewFactory(NoticeListModule module) {
    this.module = module;
  }

  /**
   * Returns the module's stored view. If the module was built with null, this throws
   * NullPointerException.
   */
  @Override
  public NoticeListContractView get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NoticeListViewFactory create(NoticeListModule module) {
    return new NoticeListViewFactory(module);
  }
}
