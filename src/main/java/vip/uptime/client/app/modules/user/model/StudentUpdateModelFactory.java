/*
 * Dagger factory for StudentUpdateModel: each get() asks the stored provider for a repository
 * manager and passes it to a freshly built model.
 */
package vip.uptime.client.app.modules.user.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import vip.uptime.core.integration.IRepositoryManager;

public final class StudentUpdateModelFactory implements Factory<StudentUpdateModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public StudentUpdateModelFactory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public StudentUpdateModel get() {
    return newStudentUpdateModel();
  }

  public static StudentUpdateModelFactory create(Provider<IRepositoryManager> managerProvider) {
    return new StudentUpdateModelFactory(managerProvider);
  }

  /**
   * The provider is read again on each call, and the factory keeps no model, so every result is a
   * separate object.
   */
  public StudentUpdateModel newStudentUpdateModel() {
    return new StudentUpdateModel(managerProvider.get());
  }
}
