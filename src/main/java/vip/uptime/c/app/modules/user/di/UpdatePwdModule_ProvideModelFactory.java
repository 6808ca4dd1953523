/*
 * Supplies a PasswordResetModel on demand. Each get() obtains an UpdatePwdModel from the provider,
 * passes it through UpdatePwdModule.provideModel and checks it for null. The factory holds no
 * model itself, so instance reuse rests with the provider.
 */
package vip.uptime.c.app.modules.user.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import vip.uptime.c.app.modules.user.contract.PasswordResetContract.PasswordResetModel;
import vip.uptime.client.app.modules.user.model.UpdatePwdModel;

public final class UpdatePwdModule_ProvideModelFactory implements Factory<PasswordResetModel> {
  private final UpdatePwdModule module;

  private final Provider<UpdatePwdModel> modelProvider;

  public UpdatePwdModule_ProvideModelFactory(UpdatePwdModule module,
      Provider<UpdatePwdModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PasswordResetModel get() {
    return provideModel();
  }

  public static UpdatePwdModule_ProvideModelFactory create(UpdatePwdModule module,
      Provider<UpdatePwdModel> modelProvider) {
    return new UpdatePwdModule_ProvideModelFactory(module, modelProvider);
  }

  public PasswordResetModel provideModel() {
    // When the module returns null, checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
