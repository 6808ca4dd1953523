/*
 * Turns CircleOfFriendsModule.provideView into a provider that returns the view stored in the
 * module on every get, with no caching of its own.
 */
package vip.uptime.app.modules.circleoffriends.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import vip.uptime.c.app.modules.circleoffriends.contract.DynamicContract;

public final class CircleOfFriendsModule_ProvideViewFactory
    implements Factory<DynamicContract.DynamicView> {
  private final CircleOfFriendsModule module;

  public CircleOfFriendsModule_ProvideViewFactory(CircleOfFriendsModule module) {
    this.module = module;
  }

  @Override
  public DynamicContract.DynamicView get() {
    // Throws NullPointerException with this message if the module was built with a null view.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CircleOfFriendsModule_ProvideViewFactory create(CircleOfFriendsModule module) {
    return new CircleOfFriendsModule_ProvideViewFactory(module);
  }
}
