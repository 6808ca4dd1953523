/*
 * Supplies the VideoContract.View2 kept in an OnlineCourseVideoModule, reading it through
 * getView() on every get() call.
 */
package vip.uptime.app.modules.home.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import vip.uptime.c.app.modules.home.contract.VideoContract;

public final class OnlineCourseVideoViewFactory implements Factory<VideoContract.View2> {
  private final OnlineCourseVideoModule module;

  public OnlineCourseVideoViewFactory(OnlineCourseVideoModule module) {
    this.module = module;
  }

  @Override
  public VideoContract.View2 get() {
    return provideView();
  }

  public VideoContract.View2 provideView() {
    // Rejects a null view with NullPointerException carrying this message, so the failure shows up
    // at the first request rather than at module construction.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OnlineCourseVideoViewFactory create(OnlineCourseVideoModule module) {
    return new OnlineCourseVideoViewFactory(module);
  }
}
