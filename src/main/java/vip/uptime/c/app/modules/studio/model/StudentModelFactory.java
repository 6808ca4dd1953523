/*
 * Dagger factory that builds a StudentModel from the IRepositoryManager its provider supplies;
 * create is a static wrapper around the constructor.
 */
package vip.uptime.c.app.modules.studio.model;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.core.integration.IRepositoryManager;

public final class StudentModelFactory implements Factory<StudentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public StudentModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Each call gets a manager from the provider and returns a new StudentModel, so no model is
   * cached here.
   */
  @Override
  public StudentModel get() {
    return new StudentModel(repositoryManagerProvider.get());
  }

  public static StudentModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new StudentModelFactory(repositoryManagerProvider);
  }
}
