/*
 * Dagger factory that builds a TimetableListModel around the IRepositoryManager its provider
 * supplies; create wraps the constructor.
 */
package vip.uptime.c.app.modules.studio.model;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.core.integration.IRepositoryManager;

public final class TimetableListModelFactory implements Factory<TimetableListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public TimetableListModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * A new TimetableListModel is made on each call, using whatever manager the provider returns at
   * that moment, so no instance is cached here.
   */
  @Override
  public TimetableListModel get() {
    return new TimetableListModel(repositoryManagerProvider.get());
  }

  public static TimetableListModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new TimetableListModelFactory(repositoryManagerProvider);
  }
}
