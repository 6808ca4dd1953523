/*
 * Hands out the HomeContract.View2 stored in a HomeModule, failing with NullPointerException when
 * the module holds null.
 */
package vip.uptime.app.modules.home.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import vip.uptime.c.app.modules.home.contract.HomeContract;

public final class HomeViewFactory implements Factory<HomeContract.View2> {
  private final HomeModule module;

  public HomeViewFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public HomeContract.View2 get() {
    return provideView();
  }

  public HomeContract.View2 provideView() {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Makes a new factory on each call; no instance is shared between calls.
   */
  public static HomeViewFactory create(HomeModule module) {
    return new HomeViewFactory(module);
  }
}
