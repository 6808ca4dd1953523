/*
 * Builds FansListModel instances for injection from a repository manager provider.
 */
package vip.uptime.app.modules.message.model;

import dagger.internal.Factory;
import javax.inject.Provider;
import vip.uptime.core.integration.IRepositoryManager;

public final class FansListModelFactory implements Factory<FansListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public FansListModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Creates a new model on every call and keeps no instance.
   */
  @Override
  public FansListModel get() {
    return new FansListModel(repositoryManagerProvider.get());
  }

  public static FansListModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new FansListModelFactory(repositoryManagerProvider);
  }
}
