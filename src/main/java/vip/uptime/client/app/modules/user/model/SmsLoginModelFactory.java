/*
 * Dagger factory for SmsLoginModel: get() goes through newSmsLoginModel(), which pulls a
 * repository manager from the provider and passes it to the model's constructor.
 */
package vip.uptime.client.app.modules.user.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import vip.uptime.core.integration.IRepositoryManager;

public final class SmsLoginModelFactory implements Factory<SmsLoginModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public SmsLoginModelFactory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public SmsLoginModel get() {
    return newSmsLoginModel();
  }

  /**
   * Calling create does not touch the provider; the first manager lookup happens on the first
   * get().
   */
  public static SmsLoginModelFactory create(Provider<IRepositoryManager> managerProvider) {
    return new SmsLoginModelFactory(managerProvider);
  }

  public SmsLoginModel newSmsLoginModel() {
    return new SmsLoginModel(managerProvider.get());
  }
}
