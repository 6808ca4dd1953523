/*
 * Dagger factory for LoginModel: get() delegates to newLoginModel(), which asks the stored
 * provider for a repository manager and builds a fresh model around it.
 */
package vip.uptime.client.app.modules.user.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import vip.uptime.core.integration.IRepositoryManager;

public final class LoginModelFactory implements Factory<LoginModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public LoginModelFactory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public LoginModel get() {
    return newLoginModel();
  }

  public static LoginModelFactory create(Provider<IRepositoryManager> managerProvider) {
    return new LoginModelFactory(managerProvider);
  }

  /**
   * Each call makes a new LoginModel, because the factory itself holds no instance.
   */
  public LoginModel newLoginModel() {
    return new LoginModel(managerProvider.get());
  }
}
