/*
 * Dagger factory that builds a CommentAddModel from the IRepositoryManager its provider supplies;
 * create simply wraps the constructor.
 */
package vip.uptime.c.app.modules.studio.model;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.core.integration.IRepositoryManager;

public final class CommentAddModelFactory implements Factory<CommentAddModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CommentAddModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Each call queries the provider and constructs a new CommentAddModel, so this factory holds no
   * model instance of its own.
   */
  @Override
  public CommentAddModel get() {
    return new CommentAddModel(repositoryManagerProvider.get());
  }

  public static CommentAddModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CommentAddModelFactory(repositoryManagerProvider);
  }
}
