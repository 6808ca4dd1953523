/*
 * Produces an SmsCountryModel2 on every get() by pulling an SmsCountryModel from the provider,
 * passing it through SmsCountryModule.provideModel and rejecting null. The factory keeps no
 * instance, so sharing depends on the provider it was created with.
 */
package vip.uptime.c.app.modules.user.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import vip.uptime.c.app.modules.user.contract.SmsCountryContract.SmsCountryModel2;
import vip.uptime.client.app.modules.user.model.SmsCountryModel;

public final class SmsCountryModule_ProvideModelFactory implements Factory<SmsCountryModel2> {
  private final SmsCountryModule module;

  private final Provider<SmsCountryModel> modelProvider;

  public SmsCountryModule_ProvideModelFactory(SmsCountryModule module,
      Provider<SmsCountryModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SmsCountryModel2 get() {
    return provideModel();
  }

  public static SmsCountryModule_ProvideModelFactory create(SmsCountryModule module,
      Provider<SmsCountryModel> modelProvider) {
    return new SmsCountryModule_ProvideModelFactory(module, modelProvider);
  }

  public SmsCountryModel2 provideModel() {
    // The provider is asked first. A null returned by the module raises a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
