/*
 * Wraps MainModule.provideView as a provider of the screen's view.
 */
package vip.uptime.c.app.modules.welcome.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import vip.uptime.c.app.modules.welcome.contract.MainContract;

public final class ProvideViewFactory implements Factory<MainContract.View2> {
  private final MainModule module;

  public ProvideViewFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public MainContract.View2 get() {
    // Throws NullPointerException with this message when the module was built with a null view.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideViewFactory create(MainModule module) {
    return new ProvideViewFactory(module);
  }
}
