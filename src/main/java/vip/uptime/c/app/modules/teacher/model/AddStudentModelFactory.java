/*
 * Builds AddStudentModel instances for Dagger from the repository manager that its provider
 * yields.
 */
package vip.uptime.c.app.modules.teacher.model;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.core.integration.IRepositoryManager;

public final class AddStudentModelFactory implements Factory<AddStudentModel> {
  private final Provider<IRepositoryManager> provider;

  public AddStudentModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  @Override
  public AddStudentModel get() {
    // The provider is read on each call rather than at construction, so each model gets whatever
    // manager the provider returns at that moment.
    return new AddStudentModel(provider.get());
  }

  public static AddStudentModelFactory create(Provider<IRepositoryManager> provider) {
    return new AddStudentModelFactory(provider);
  }
}
