/*
 * Supplies FaceContract.View2 by returning the view stored in FaceRecognitionModule, checked for
 * null on each get().
 */
package vip.uptime.app.modules.face.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import vip.uptime.c.app.modules.face.contract.FaceContract;

public final class FaceViewProviderFactory implements Factory<FaceContract.View2> {
  private final FaceRecognitionModule module;

  public FaceViewProviderFactory(FaceRecognitionModule module) {
    this.module = module;
  }

  @Override
  public FaceContract.View2 get() {
    // Throws NullPointerException with this message if the module was built with a null view.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FaceViewProviderFactory create(FaceRecognitionModule module) {
    return new FaceViewProviderFactory(module);
  }
}
