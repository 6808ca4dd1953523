/*
 * Supplies DynamicAddContract.View2 by returning the view that DynamicAddModule holds; get only
 * delegates to provideView.
 */
package vip.uptime.c.app.modules.add.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import vip.uptime.c.app.modules.add.contract.DynamicAddContract.View2;

public final class ProvideDynamicAddViewFactory implements Factory<View2> {
  private final DynamicAddModule module;

  public ProvideDynamicAddViewFactory(DynamicAddModule module) {
    this.module = module;
  }

  @Override
  public View2 get() {
    return provideView();
  }

  public View2 provideView() {
    // The module returns the exact view it was constructed with, so a null view given to
    // DynamicAddModule surfaces here as a NullPointerException on every call.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideDynamicAddViewFactory create(DynamicAddModule module) {
    return new ProvideDynamicAddViewFactory(module);
  }
}
