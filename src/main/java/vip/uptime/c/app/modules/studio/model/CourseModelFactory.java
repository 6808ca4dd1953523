/*
 * Dagger factory that builds a CourseModel from a provider of IRepositoryManager; instances come
 * only from get, and create wraps the constructor.
 */
package vip.uptime.c.app.modules.studio.model;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.core.integration.IRepositoryManager;

public final class CourseModelFactory implements Factory<CourseModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CourseModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Every call asks the provider and constructs a new CourseModel, so this factory never hands out
   * the same model twice.
   */
  @Override
  public CourseModel get() {
    return new CourseModel(repositoryManagerProvider.get());
  }

  public static CourseModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CourseModelFactory(repositoryManagerProvider);
  }
}
