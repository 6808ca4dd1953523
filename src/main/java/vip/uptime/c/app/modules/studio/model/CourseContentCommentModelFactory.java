/*
 * Dagger factory that builds a CourseContentCommentModel from a provided IRepositoryManager;
 * create is a static shortcut for the constructor.
 */
package vip.uptime.c.app.modules.studio.model;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.core.integration.IRepositoryManager;

public final class CourseContentCommentModelFactory implements Factory<CourseContentCommentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CourseContentCommentModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * The provider is read on every call rather than once at construction, so each returned model
   * gets the manager current at that call.
   */
  @Override
  public CourseContentCommentModel get() {
    return new CourseContentCommentModel(repositoryManagerProvider.get());
  }

  public static CourseContentCommentModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CourseContentCommentModelFactory(repositoryManagerProvider);
  }
}
