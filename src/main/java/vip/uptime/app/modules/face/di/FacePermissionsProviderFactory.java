/*
 * Supplies RxPermissions on each get() by calling FaceRecognitionModule.providePermissions, which
 * builds it from the view's activity.
 */
package vip.uptime.app.modules.face.di;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FacePermissionsProviderFactory implements Factory<RxPermissions> {
  private final FaceRecognitionModule module;

  public FacePermissionsProviderFactory(FaceRecognitionModule module) {
    this.module = module;
  }

  @Override
  public RxPermissions get() {
    // A null from the module throws NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(module.providePermissions(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FacePermissionsProviderFactory create(FaceRecognitionModule module) {
    return new FacePermissionsProviderFactory(module);
  }
}
