/*
 * Dagger factory for UpdatePwdModel: get() delegates to newUpdatePwdModel(), which fetches a
 * repository manager from the provider and wraps it in a new model.
 */
package vip.uptime.client.app.modules.user.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import vip.uptime.core.integration.IRepositoryManager;

public final class UpdatePwdModelFactory implements Factory<UpdatePwdModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public UpdatePwdModelFactory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public UpdatePwdModel get() {
    return newUpdatePwdModel();
  }

  public static UpdatePwdModelFactory create(Provider<IRepositoryManager> managerProvider) {
    return new UpdatePwdModelFactory(managerProvider);
  }

  /**
   * Nothing is cached here, so each call returns a different UpdatePwdModel instance.
   */
  public UpdatePwdModel newUpdatePwdModel() {
    return new UpdatePwdModel(managerProvider.get());
  }
}
