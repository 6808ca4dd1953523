/*
 * Dagger factory for UserModel: get() delegates to newUserModel(), which asks the stored provider
 * for a repository manager and builds a new model around it.
 */
package vip.uptime.client.app.modules.user.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import vip.uptime.core.integration.IRepositoryManager;

public final class UserModelFactory implements Factory<UserModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public UserModelFactory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public UserModel get() {
    return newUserModel();
  }

  public static UserModelFactory create(Provider<IRepositoryManager> managerProvider) {
    return new UserModelFactory(managerProvider);
  }

  /**
   * Every call produces a distinct UserModel, since the factory keeps no instance.
   */
  public UserModel newUserModel() {
    return new UserModel(managerProvider.get());
  }
}
