/*
 * Yields a BaseModel2 each time get() runs. It takes a UserModel from the provider, lets
 * UserModule.provideModel return it as the contract type and refuses null. Nothing is cached
 * between calls.
 */
package vip.uptime.c.app.modules.user.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import vip.uptime.c.app.modules.user.contract.BaseContract.BaseModel2;
import vip.uptime.client.app.modules.user.model.UserModel;

public final class UserModule_ProvideModelFactory implements Factory<BaseModel2> {
  private final UserModule module;

  private final Provider<UserModel> modelProvider;

  public UserModule_ProvideModelFactory(UserModule module, Provider<UserModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BaseModel2 get() {
    return provideModel();
  }

  public static UserModule_ProvideModelFactory create(UserModule module,
      Provider<UserModel> modelProvider) {
    return new UserModule_ProvideModelFactory(module, modelProvider);
  }

  public BaseModel2 provideModel() {
    // A null result throws a NullPointerException with this message rather than injecting null.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
