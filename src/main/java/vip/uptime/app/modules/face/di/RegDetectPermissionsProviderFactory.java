/*
 * Supplies RxPermissions on each get() by calling RegDetectModule.providePermissions, which builds
 * it from the view's activity.
 */
package vip.uptime.app.modules.face.di;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegDetectPermissionsProviderFactory implements Factory<RxPermissions> {
  private final RegDetectModule module;

  public RegDetectPermissionsProviderFactory(RegDetectModule module) {
    this.module = module;
  }

  @Override
  public RxPermissions get() {
    // A null from the module throws NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(module.providePermissions(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RegDetectPermissionsProviderFactory create(RegDetectModule module) {
    return new RegDetectPermissionsProviderFactory(module);
  }
}
