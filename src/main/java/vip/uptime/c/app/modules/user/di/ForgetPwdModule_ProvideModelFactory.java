/*
 * Produces a ResetPwdModel for injection. Every get() asks the ForgetPwdModel provider for an
 * instance, routes it through ForgetPwdModule.provideModel and checks the result for null. The
 * factory stores nothing, so each call repeats the whole path.
 */
package vip.uptime.c.app.modules.user.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import vip.uptime.c.app.modules.user.contract.ResetPwdContract.ResetPwdModel;
import vip.uptime.client.app.modules.user.model.ForgetPwdModel;

public final class ForgetPwdModule_ProvideModelFactory implements Factory<ResetPwdModel> {
  private final ForgetPwdModule module;

  private final Provider<ForgetPwdModel> modelProvider;

  public ForgetPwdModule_ProvideModelFactory(ForgetPwdModule module,
      Provider<ForgetPwdModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ResetPwdModel get() {
    return provideModel();
  }

  public static ForgetPwdModule_ProvideModelFactory create(ForgetPwdModule module,
      Provider<ForgetPwdModel> modelProvider) {
    return new ForgetPwdModule_ProvideModelFactory(module, modelProvider);
  }

  public ResetPwdModel provideModel() {
    // The provider is queried before the module method runs, and a null coming back from the
    // module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
