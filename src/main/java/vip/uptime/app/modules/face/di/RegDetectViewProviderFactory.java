/*
 * Supplies FaceSaveContract.View2 by returning the view stored in RegDetectModule, checked for
 * null on each get().
 */
package vip.uptime.app.modules.face.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import vip.uptime.c.app.modules.face.contract.FaceSaveContract;

public final class RegDetectViewProviderFactory implements Factory<FaceSaveContract.View2> {
  private final RegDetectModule module;

  public RegDetectViewProviderFactory(RegDetectModule module) {
    this.module = module;
  }

  @Override
  public FaceSaveContract.View2 get() {
    // Throws NullPointerException with this message if the module was built with a null view.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RegDetectViewProviderFactory create(RegDetectModule module) {
    return new RegDetectViewProviderFactory(module);
  }
}
