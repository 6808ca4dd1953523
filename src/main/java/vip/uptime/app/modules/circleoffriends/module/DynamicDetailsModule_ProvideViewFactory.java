/*
 * Turns DynamicDetailsModule.provideView into a provider that returns the module's stored comment
 * view on every get, with no caching.
 */
package vip.uptime.app.modules.circleoffriends.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import vip.uptime.c.app.modules.circleoffriends.contract.CommentContract;

public final class DynamicDetailsModule_ProvideViewFactory
    implements Factory<CommentContract.CommentView> {
  private final DynamicDetailsModule module;

  public DynamicDetailsModule_ProvideViewFactory(DynamicDetailsModule module) {
    this.module = module;
  }

  @Override
  public CommentContract.CommentView get() {
    // Throws NullPointerException with this message when the module holds a null view.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DynamicDetailsModule_ProvideViewFactory create(DynamicDetailsModule module) {
    return new DynamicDetailsModule_ProvideViewFactory(module);
  }
}
