/*
 * Gives Dagger EnrollStudentDetailsModel objects, and each get() call builds one from the
 * repository manager the provider supplies.
 */
package vip.uptime.c.app.modules.teacher.model;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.core.integration.IRepositoryManager;

public final class EnrollStudentDetailsModelFactory implements Factory<EnrollStudentDetailsModel> {
  /**
   * The provider is stored instead of a manager, so each get() call asks it afresh.
   */
  private final Provider<IRepositoryManager> provider;

  public EnrollStudentDetailsModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  @Override
  public EnrollStudentDetailsModel get() {
    return new EnrollStudentDetailsModel(provider.get());
  }

  public static EnrollStudentDetailsModelFactory create(Provider<IRepositoryManager> provider) {
    return new EnrollStudentDetailsModelFactory(provider);
  }
}
