/*
 * Supplies the Dagger graph with AddStudentDetailsModel instances, each built from the repository
 * manager that the injected provider yields.
 */
package vip.uptime.c.app.modules.teacher.model;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.core.integration.IRepositoryManager;

public final class AddStudentDetailsModelFactory implements Factory<AddStudentDetailsModel> {
  private final Provider<IRepositoryManager> provider;

  public AddStudentDetailsModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  @Override
  public AddStudentDetailsModel get() {
    // Each call builds a new model and caches nothing, so one shared instance can only come from
    // the component's scoping.
    return new AddStudentDetailsModel(provider.get());
  }

  public static AddStudentDetailsModelFactory create(Provider<IRepositoryManager> provider) {
    return new AddStudentDetailsModelFactory(provider);
  }
}
