/*
 * Builds a UserHomeModel2 per get() call. A UserHomeModel comes from the provider, passes through
 * UserHomeModule.provideModel and is rejected if null. The factory caches nothing, so each call
 * repeats the whole lookup.
 */
package vip.uptime.c.app.modules.user.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import vip.uptime.c.app.modules.user.contract.UserHomeContract.UserHomeModel2;
import vip.uptime.client.app.modules.user.model.UserHomeModel;

public final class UserHomeModule_ProvideModelFactory implements Factory<UserHomeModel2> {
  private final UserHomeModule module;

  private final Provider<UserHomeModel> modelProvider;

  public UserHomeModule_ProvideModelFactory(UserHomeModule module,
      Provider<UserHomeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UserHomeModel2 get() {
    return provideModel();
  }

  public static UserHomeModule_ProvideModelFactory create(UserHomeModule module,
      Provider<UserHomeModel> modelProvider) {
    return new UserHomeModule_ProvideModelFactory(module, modelProvider);
  }

  public UserHomeModel2 provideModel() {
    // A null returned by the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
