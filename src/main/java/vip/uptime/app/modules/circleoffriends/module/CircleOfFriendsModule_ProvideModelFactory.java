/*
 * Adapts CircleOfFriendsModule.provideModel into a provider. Each get fetches a
 * CircleOfFriendsModel from the upstream provider, passes it through the module and returns it as
 * a DynamicModel. The factory does no caching itself, so the component wraps it to memoize.
 */
package vip.uptime.app.modules.circleoffriends.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import vip.uptime.app.modules.circleoffriends.model.CircleOfFriendsModel;
import vip.uptime.c.app.modules.circleoffriends.contract.DynamicContract;

public final class CircleOfFriendsModule_ProvideModelFactory implements Factory<DynamicContract.DynamicModel> {
  private final CircleOfFriendsModule module;

  private final Provider<CircleOfFriendsModel> modelProvider;

  public CircleOfFriendsModule_ProvideModelFactory(
      CircleOfFriendsModule module, Provider<CircleOfFriendsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DynamicContract.DynamicModel get() {
    // A null from the module becomes a NullPointerException with this message, so consumers never
    // receive null.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CircleOfFriendsModule_ProvideModelFactory create(
      CircleOfFriendsModule module, Provider<CircleOfFriendsModel> modelProvider) {
    return new CircleOfFriendsModule_ProvideModelFactory(module, modelProvider);
  }
}
