/*
 * Dagger factory that builds a new NoticeListModel on every get() call, passing it the repository
 * manager the provider returns at that moment; create simply wraps the constructor.
 */
package vip.uptime.app.modules.message.model;

import dagger.internal.Factory;
import javax.inject.Provider;
import vip.uptime.core.integration.IRepositoryManager;

public final  class NoticeListModelFactory implements Factory<NoticeListModel> {
  private final Provider<IRepositoryManager> provider;

  public NoticeListModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  @Override
  public NoticeListModel get() {
    return new NoticeListModel(provider.get());
  }

  public static NoticeListModelFactory create(Provider<IRepositoryManager> provider) {
    return new NoticeListModelFactory(provider);
  }
}
