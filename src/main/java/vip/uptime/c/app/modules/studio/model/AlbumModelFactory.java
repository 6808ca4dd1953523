/*
 * Dagger factory that builds an AlbumModel around an IRepositoryManager supplied by a provider;
 * the static create method and the public constructor give the same result.
 */
package vip.uptime.c.app.modules.studio.model;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.core.integration.IRepositoryManager;

public final class AlbumModelFactory implements Factory<AlbumModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public AlbumModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Asks the provider again on every call and returns a new model each time, so the provider
   * decides whether models share one repository manager.
   */
  @Override
  public AlbumModel get() {
    return new AlbumModel(repositoryManagerProvider.get());
  }

  public static AlbumModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new AlbumModelFactory(repositoryManagerProvider);
  }
}
