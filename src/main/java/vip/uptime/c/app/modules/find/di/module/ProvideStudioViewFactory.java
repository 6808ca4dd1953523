/*
 * Factory for the StudioContract.View2 binding; it hands out the view stored in StudioModule.
 */
package vip.uptime.c.app.modules.find.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import vip.uptime.c.app.modules.find.contract.StudioContract;

public final class ProvideStudioViewFactory implements Factory<StudioContract.View2> {
  private final StudioModule module;

  public ProvideStudioViewFactory(StudioModule module) {
    this.module = module;
  }

  @Override
  public StudioContract.View2 get() {
    // A module constructed with a null view makes this throw NullPointerException during
    // injection.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideStudioViewFactory create(StudioModule module) {
    return new ProvideStudioViewFactory(module);
  }
}
