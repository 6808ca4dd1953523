/*
 * Lets Dagger obtain AddStudentRecordsModel objects, each wrapping the repository manager supplied
 * through the stored provider.
 */
package vip.uptime.c.app.modules.teacher.model;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.core.integration.IRepositoryManager;

public final class AddStudentRecordsModelFactory implements Factory<AddStudentRecordsModel> {
  private final Provider<IRepositoryManager> provider;

  public AddStudentRecordsModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  @Override
  public AddStudentRecordsModel get() {
    return new AddStudentRecordsModel(provider.get());
  }

  /**
   * Static counterpart to the constructor that only wraps the provider and does not call it, so no
   * manager is resolved until get() runs.
   */
  public static AddStudentRecordsModelFactory create(Provider<IRepositoryManager> provider) {
    return new AddStudentRecordsModelFactory(provider);
  }
}
