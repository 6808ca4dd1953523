/*
 * Supplies the contract-typed notice-list model. It pulls the concrete NoticeListModel from its
 * provider and routes it through NoticeListModule.provideModel, which returns it unchanged.
 */
package vip.uptime.app.modules.message.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import vip.uptime.c.app.modules.message.contract.NoticeContract.NoticeListContract;
import vip.uptime.app.modules.message.model.NoticeListModel;

public final class NoticeListModelFactory implements Factory<NoticeListContract> {
  private final NoticeListModule module;

  private final Provider<NoticeListModel> provider;

  public NoticeListModelFactory(NoticeListModule module, Provider<NoticeListModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * The provider is asked again on every call, and a null from the module throws
   * NullPointerException instead of returning.
   */
  @Override
  public NoticeListContract get() {
    return Preconditions.checkNotNull(module.provideModel(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NoticeListModelFactory create(NoticeListModule module, Provider<NoticeListModel> provider) {
    return new NoticeListModelFactory(module, provider);
  }
}
