/*
 * Dagger factory that builds a CommentDetailsModel around the IRepositoryManager returned by its
 * provider; create and the constructor are interchangeable.
 */
package vip.uptime.c.app.modules.studio.model;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.core.integration.IRepositoryManager;

public final class CommentDetailsModelFactory implements Factory<CommentDetailsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CommentDetailsModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * No instance is cached: every call makes a new model and asks the provider again, so any
   * sharing of the repository manager comes from the provider.
   */
  @Override
  public CommentDetailsModel get() {
    return new CommentDetailsModel(repositoryManagerProvider.get());
  }

  public static CommentDetailsModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CommentDetailsModelFactory(repositoryManagerProvider);
  }
}
