/*
 * Creates ForgetPwdModel objects for Dagger, pulling a repository manager from the stored provider
 * on every get() and passing it to the model's constructor.
 */
package vip.uptime.client.app.modules.user.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import vip.uptime.core.integration.IRepositoryManager;

public final class ForgetPwdModelFactory implements Factory<ForgetPwdModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public ForgetPwdModelFactory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public ForgetPwdModel get() {
    return newForgetPwdModel();
  }

  /**
   * The static creator only stores the provider; no manager is requested until get() or
   * newForgetPwdModel() runs.
   */
  public static ForgetPwdModelFactory create(Provider<IRepositoryManager> managerProvider) {
    return new ForgetPwdModelFactory(managerProvider);
  }

  public ForgetPwdModel newForgetPwdModel() {
    return new ForgetPwdModel(managerProvider.get());
  }
}
