/*
 * Dagger factory that builds a TeacherModel from a provided IRepositoryManager; create only
 * forwards to the constructor.
 */
package vip.uptime.c.app.modules.studio.model;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.core.integration.IRepositoryManager;

public final class TeacherModelFactory implements Factory<TeacherModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public TeacherModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Every call reads the provider and constructs a new TeacherModel, so the factory keeps no model
   * between calls.
   */
  @Override
  public TeacherModel get() {
    return new TeacherModel(repositoryManagerProvider.get());
  }

  public static TeacherModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new TeacherModelFactory(repositoryManagerProvider);
  }
}
