/*
 * Dagger factory that turns a provider of IRepositoryManager into CommentListModel instances,
 * built on demand through get.
 */
package vip.uptime.c.app.modules.studio.model;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.core.integration.IRepositoryManager;

public final class CommentListModelFactory implements Factory<CommentListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CommentListModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Creates a separate CommentListModel per call, each holding whatever repository manager the
   * provider hands back at that moment.
   */
  @Override
  public CommentListModel get() {
    return new CommentListModel(repositoryManagerProvider.get());
  }

  public static CommentListModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CommentListModelFactory(repositoryManagerProvider);
  }
}
