/*
 * Yields a LoginModel2 for each get(). It takes a LoginModel from the provider, lets
 * LoginModule.provideModel return it as the contract type and rejects null. No instance is kept
 * between calls.
 */
package vip.uptime.c.app.modules.user.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import vip.uptime.c.app.modules.user.contract.LoginContract.LoginModel2;
import vip.uptime.client.app.modules.user.model.LoginModel;

public final class LoginModule_ProvideModelFactory implements Factory<LoginModel2> {
  private final LoginModule module;

  private final Provider<LoginModel> modelProvider;

  public LoginModule_ProvideModelFactory(LoginModule module, Provider<LoginModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LoginModel2 get() {
    return provideModel();
  }

  public static LoginModule_ProvideModelFactory create(LoginModule module,
      Provider<LoginModel> modelProvider) {
    return new LoginModule_ProvideModelFactory(module, modelProvider);
  }

  public LoginModel2 provideModel() {
    // A null result throws a NullPointerException carrying this message, so a missing model fails
    // at injection time.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
