/*
 * Turns DynamicMessageListModule.provideView into a provider that returns the module's stored
 * message view on every get, without caching it.
 */
package vip.uptime.app.modules.circleoffriends.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import vip.uptime.c.app.modules.circleoffriends.contract.MessageContract;

public final class DynamicMessageListModule_ProvideViewFactory
    implements Factory<MessageContract.MessageView> {
  private final DynamicMessageListModule module;

  public DynamicMessageListModule_ProvideViewFactory(DynamicMessageListModule module) {
    this.module = module;
  }

  @Override
  public MessageContract.MessageView get() {
    // Throws NullPointerException with this message if the module was constructed with a null
    // view.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DynamicMessageListModule_ProvideViewFactory create(DynamicMessageListModule module) {
    return new DynamicMessageListModule_ProvideViewFactory(module);
  }
}
