/*
 * Dagger factory that builds a TimetableModel from a provider of IRepositoryManager; create is a
 * static shortcut for the constructor.
 */
package vip.uptime.c.app.modules.studio.model;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.core.integration.IRepositoryManager;

public final class TimetableModelFactory implements Factory<TimetableModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public TimetableModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Reads the provider on each call and returns a separate TimetableModel every time, leaving any
   * sharing of the repository manager to the provider.
   */
  @Override
  public TimetableModel get() {
    return new TimetableModel(repositoryManagerProvider.get());
  }

  public static TimetableModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new TimetableModelFactory(repositoryManagerProvider);
  }
}
