/*
 * Provides EnrollStudentListModel instances to Dagger by wrapping the repository manager from its
 * provider in a new model each time.
 */
package vip.uptime.c.app.modules.teacher.model;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.core.integration.IRepositoryManager;

public final class EnrollStudentListModelFactory implements Factory<EnrollStudentListModel> {
  private final Provider<IRepositoryManager> provider;

  public EnrollStudentListModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  @Override
  public EnrollStudentListModel get() {
    return new EnrollStudentListModel(provider.get());
  }

  /**
   * Works the same as the constructor and does not touch the provider, so building the factory
   * never resolves a manager.
   */
  public static EnrollStudentListModelFactory create(Provider<IRepositoryManager> provider) {
    return new EnrollStudentListModelFactory(provider);
  }
}
