/*
 * Builds UserLikeListModel objects for Dagger, fetching a repository manager from the held
 * provider on every get() and wrapping it in a new model.
 */
package vip.uptime.client.app.modules.user.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import vip.uptime.core.integration.IRepositoryManager;

public final class UserLikeListModelFactory implements Factory<UserLikeListModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public UserLikeListModelFactory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public UserLikeListModel get() {
    return newUserLikeListModel();
  }

  /**
   * The static creator stores the provider without calling it, so no manager is requested until a
   * model is built.
   */
  public static UserLikeListModelFactory create(Provider<IRepositoryManager> managerProvider) {
    return new UserLikeListModelFactory(managerProvider);
  }

  public UserLikeListModel newUserLikeListModel() {
    return new UserLikeListModel(managerProvider.get());
  }
}
