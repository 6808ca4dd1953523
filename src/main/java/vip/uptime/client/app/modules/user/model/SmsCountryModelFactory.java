/*
 * Builds SmsCountryModel objects for Dagger, asking the stored repository manager provider for a
 * manager each time get() runs and wrapping it in a new model.
 */
package vip.uptime.client.app.modules.user.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import vip.uptime.core.integration.IRepositoryManager;

public final class SmsCountryModelFactory implements Factory<SmsCountryModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public SmsCountryModelFactory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public SmsCountryModel get() {
    return newSmsCountryModel();
  }

  public static SmsCountryModelFactory create(Provider<IRepositoryManager> managerProvider) {
    return new SmsCountryModelFactory(managerProvider);
  }

  /**
   * No instance is kept between calls, so each call builds a distinct SmsCountryModel and reads
   * the provider again.
   */
  public SmsCountryModel newSmsCountryModel() {
    return new SmsCountryModel(managerProvider.get());
  }
}
