/*
 * Dagger factory for UserHomeModel: each get() pulls a repository manager from the stored provider
 * and passes it to a new model's constructor.
 */
package vip.uptime.client.app.modules.user.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import vip.uptime.core.integration.IRepositoryManager;

public final class UserHomeModelFactory implements Factory<UserHomeModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public UserHomeModelFactory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public UserHomeModel get() {
    return newUserHomeModel();
  }

  public static UserHomeModelFactory create(Provider<IRepositoryManager> managerProvider) {
    return new UserHomeModelFactory(managerProvider);
  }

  /**
   * The factory holds no model, so each call builds a new one, and the provider is read again
   * every time.
   */
  public UserHomeModel newUserHomeModel() {
    return new UserHomeModel(managerProvider.get());
  }
}
