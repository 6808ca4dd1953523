/*
 * Factory for the VideoContract.View2 binding; it returns whatever view StudioDetailsModule was
 * constructed with.
 */
package vip.uptime.c.app.modules.find.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import vip.uptime.c.app.modules.find.contract.VideoContract;

public final class ProvideStudioDetailsViewFactory implements Factory<VideoContract.View2> {
  private final StudioDetailsModule module;

  public ProvideStudioDetailsViewFactory(StudioDetailsModule module) {
    this.module = module;
  }

  @Override
  public VideoContract.View2 get() {
    // Throws NullPointerException if the module was built with a null view, so injection fails
    // here rather than on first use of the view.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideStudioDetailsViewFactory create(StudioDetailsModule module) {
    return new ProvideStudioDetailsViewFactory(module);
  }
}
