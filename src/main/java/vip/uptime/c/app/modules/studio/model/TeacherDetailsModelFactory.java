/*
 * Dagger factory that builds a TeacherDetailsModel around the IRepositoryManager given by its
 * provider; create and the constructor are equivalent.
 */
package vip.uptime.c.app.modules.studio.model;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.core.integration.IRepositoryManager;

public final class TeacherDetailsModelFactory implements Factory<TeacherDetailsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public TeacherDetailsModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Asks the provider on every call and returns a new model each time, so whether models share one
   * repository manager is up to the provider.
   */
  @Override
  public TeacherDetailsModel get() {
    return new TeacherDetailsModel(repositoryManagerProvider.get());
  }

  public static TeacherDetailsModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new TeacherDetailsModelFactory(repositoryManagerProvider);
  }
}
