/*
 * Returns the KcdHomeContract.View2 held by a KcdHomeModule, reading it through getView() on each
 * get().
 */
package vip.uptime.app.modules.home.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import vip.uptime.c.app.modules.home.contract.KcdHomeContract;

public final class KcdHomeViewFactory implements Factory<KcdHomeContract.View2> {
  private final KcdHomeModule module;

  public KcdHomeViewFactory(KcdHomeModule module) {
    this.module = module;
  }

  @Override
  public KcdHomeContract.View2 get() {
    return provideView();
  }

  public KcdHomeContract.View2 provideView() {
    // A module built with a null view fails here with NullPointerException, at the moment of the
    // first request.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static KcdHomeViewFactory create(KcdHomeModule module) {
    return new KcdHomeViewFactory(module);
  }
}
