/*
 * Dagger factory that builds a CourseDetailsModel around the IRepositoryManager given by its
 * provider; create only forwards to the constructor.
 */
package vip.uptime.c.app.modules.studio.model;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.core.integration.IRepositoryManager;

public final class CourseDetailsModelFactory implements Factory<CourseDetailsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CourseDetailsModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Returns a fresh model on every call; the only state kept here is the provider, which is asked
   * again each time for the repository manager.
   */
  @Override
  public CourseDetailsModel get() {
    return new CourseDetailsModel(repositoryManagerProvider.get());
  }

  public static CourseDetailsModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CourseDetailsModelFactory(repositoryManagerProvider);
  }
}
