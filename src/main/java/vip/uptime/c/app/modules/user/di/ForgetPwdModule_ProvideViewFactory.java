/*
 * Hands out the ResetPwdView stored in a ForgetPwdModule, reading it from the module on every
 * get() and throwing if it is null.
 */
package vip.uptime.c.app.modules.user.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import vip.uptime.c.app.modules.user.contract.ResetPwdContract.ResetPwdView;

public final class ForgetPwdModule_ProvideViewFactory implements Factory<ResetPwdView> {
  private final ForgetPwdModule module;

  public ForgetPwdModule_ProvideViewFactory(ForgetPwdModule module) {
    this.module = module;
  }

  @Override
  public ResetPwdView get() {
    return provideView();
  }

  public static ForgetPwdModule_ProvideViewFactory create(ForgetPwdModule module) {
    return new ForgetPwdModule_ProvideViewFactory(module);
  }

  public ResetPwdView provideView() {
    // This fails only when the module itself was created with a null view.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
