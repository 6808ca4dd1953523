/*
 * Dagger factory that builds a StudentHomeworkVideoListModel around a provided IRepositoryManager;
 * the static create method only forwards to the constructor.
 */
package vip.uptime.c.app.modules.studio.model;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.core.integration.IRepositoryManager;

public final class StudentHomeworkVideoListModelFactory
    implements Factory<StudentHomeworkVideoListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public StudentHomeworkVideoListModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Builds a new model per call and reads the provider each time instead of storing a manager, so
   * the factory's only state is the provider reference itself.
   */
  @Override
  public StudentHomeworkVideoListModel get() {
    return new StudentHomeworkVideoListModel(repositoryManagerProvider.get());
  }

  public static StudentHomeworkVideoListModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new StudentHomeworkVideoListModelFactory(repositoryManagerProvider);
  }
}
