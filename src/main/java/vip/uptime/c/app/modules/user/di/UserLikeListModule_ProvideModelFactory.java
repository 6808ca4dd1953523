/*
 * Provides a UserLikeModel on each request. A UserLikeListModel is fetched from the provider,
 * routed through UserLikeListModule.provideModel and checked for null before being handed out. No
 * instance is kept here, so whether callers share one model is up to the provider.
 */
package vip.uptime.c.app.modules.user.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import vip.uptime.c.app.modules.user.contract.UserLikeContract.UserLikeModel;
import vip.uptime.client.app.modules.user.model.UserLikeListModel;

public final class UserLikeListModule_ProvideModelFactory implements Factory<UserLikeModel> {
  private final UserLikeListModule module;

  private final Provider<UserLikeListModel> modelProvider;

  public UserLikeListModule_ProvideModelFactory(UserLikeListModule module,
      Provider<UserLikeListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UserLikeModel get() {
    return provideModel();
  }

  public static UserLikeListModule_ProvideModelFactory create(UserLikeListModule module,
      Provider<UserLikeListModel> modelProvider) {
    return new UserLikeListModule_ProvideModelFactory(module, modelProvider);
  }

  public UserLikeModel provideModel() {
    // The provider is called first, and a null from the module raises a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
