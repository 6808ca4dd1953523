/*
 * Adapts DynamicMessageListModule.provideModel into a provider. Each get takes a
 * DynamicMessageListModel from the upstream provider, runs it through the module and returns it as
 * a MessageModel. It caches nothing, so memoizing is left to the component's wrapper.
 */
package vip.uptime.app.modules.circleoffriends.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import vip.uptime.app.modules.circleoffriends.model.DynamicMessageListModel;
import vip.uptime.c.app.modules.circleoffriends.contract.MessageContract;

public final class DynamicMessageListModule_ProvideModelFactory
    implements Factory<MessageContract.MessageModel> {
  private final DynamicMessageListModule module;

  private final Provider<DynamicMessageListModel> modelProvider;

  public DynamicMessageListModule_ProvideModelFactory(
      DynamicMessageListModule module, Provider<DynamicMessageListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MessageContract.MessageModel get() {
    // A null from the module is turned into a NullPointerException with this message, so consumers
    // never receive null.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DynamicMessageListModule_ProvideModelFactory create(
      DynamicMessageListModule module, Provider<DynamicMessageListModel> modelProvider) {
    return new DynamicMessageListModule_ProvideModelFactory(module, modelProvider);
  }
}
