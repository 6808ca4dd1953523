/*
 * Dagger factory that builds a StudentCourseVideoListModel from the IRepositoryManager its
 * provider supplies; create and the constructor give equivalent factories.
 */
package vip.uptime.c.app.modules.studio.model;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.core.integration.IRepositoryManager;

public final class StudentCourseVideoListModelFactory
    implements Factory<StudentCourseVideoListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public StudentCourseVideoListModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * The provider is consulted on each call, and each call yields a new
   * StudentCourseVideoListModel, so any reuse of the repository manager depends on that provider.
   */
  @Override
  public StudentCourseVideoListModel get() {
    return new StudentCourseVideoListModel(repositoryManagerProvider.get());
  }

  public static StudentCourseVideoListModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new StudentCourseVideoListModelFactory(repositoryManagerProvider);
  }
}
