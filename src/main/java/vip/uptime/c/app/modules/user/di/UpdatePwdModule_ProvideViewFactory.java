/*
 * Supplies the PasswordResetView stored in an UpdatePwdModule, reading it from the module on each
 * get() and throwing rather than returning null.
 */
package vip.uptime.c.app.modules.user.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import vip.uptime.c.app.modules.user.contract.PasswordResetContract.PasswordResetView;

public final class UpdatePwdModule_ProvideViewFactory implements Factory<PasswordResetView> {
  private final UpdatePwdModule module;

  public UpdatePwdModule_ProvideViewFactory(UpdatePwdModule module) {
    this.module = module;
  }

  @Override
  public PasswordResetView get() {
    return provideView();
  }

  public static UpdatePwdModule_ProvideViewFactory create(UpdatePwdModule module) {
    return new UpdatePwdModule_ProvideViewFactory(module);
  }

  public PasswordResetView provideView() {
    // Throws a NullPointerException only if the module's view is null.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
