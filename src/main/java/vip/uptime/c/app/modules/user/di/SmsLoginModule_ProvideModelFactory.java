/*
 * Provides an SmsLoginModel2 each time get() is called. An SmsLoginModel is taken from the
 * provider, passed through SmsLoginModule.provideModel and checked for null before it is returned.
 * No result is cached in this factory.
 */
package vip.uptime.c.app.modules.user.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import vip.uptime.c.app.modules.user.contract.SmsLoginContract.SmsLoginModel2;
import vip.uptime.client.app.modules.user.model.SmsLoginModel;

public final class SmsLoginModule_ProvideModelFactory implements Factory<SmsLoginModel2> {
  private final SmsLoginModule module;

  private final Provider<SmsLoginModel> modelProvider;

  public SmsLoginModule_ProvideModelFactory(SmsLoginModule module,
      Provider<SmsLoginModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SmsLoginModel2 get() {
    return provideModel();
  }

  public static SmsLoginModule_ProvideModelFactory create(SmsLoginModule module,
      Provider<SmsLoginModel> modelProvider) {
    return new SmsLoginModule_ProvideModelFactory(module, modelProvider);
  }

  public SmsLoginModel2 provideModel() {
    // A null from the module produces a NullPointerException with this message instead of a null
    // model.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
