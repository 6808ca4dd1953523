/*
 * Creates TeacherUserModel objects for Dagger, taking a repository manager from the held provider
 * on each get() and handing it to the model's constructor.
 */
package vip.uptime.client.app.modules.user.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import vip.uptime.core.integration.IRepositoryManager;

public final class TeacherUserModelFactory implements Factory<TeacherUserModel> {
  /**
   * A provider is stored rather than a manager, which defers the lookup until a model is actually
   * built.
   */
  private final Provider<IRepositoryManager> managerProvider;

  public TeacherUserModelFactory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public TeacherUserModel get() {
    return newTeacherUserModel();
  }

  public static TeacherUserModelFactory create(Provider<IRepositoryManager> managerProvider) {
    return new TeacherUserModelFactory(managerProvider);
  }

  public TeacherUserModel newTeacherUserModel() {
    return new TeacherUserModel(managerProvider.get());
  }
}
