/*
 * Dagger factory for ForgetPwdPresenter, wired to the reset-password contract's model and view
 * providers. Each get() call builds a fresh presenter, and the static create is a plain
 * constructor call.
 */
package vip.uptime.app.modules.user.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;
import vip.uptime.c.app.modules.user.contract.ResetPwdContract;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ForgetPwdPresenterFactory implements Factory<ForgetPwdPresenter> {
  private final Provider<ResetPwdContract.ResetPwdModel> modelProvider;

  private final Provider<ResetPwdContract.ResetPwdView> viewProvider;

  public ForgetPwdPresenterFactory(Provider<ResetPwdContract.ResetPwdModel> modelProvider,
      Provider<ResetPwdContract.ResetPwdView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ForgetPwdPresenter get() {
    // No instance is kept between calls, so whether model or view are shared depends only on what
    // the providers return.
    return new ForgetPwdPresenter(modelProvider.get(), viewProvider.get());
  }

  public static ForgetPwdPresenterFactory create(
      Provider<ResetPwdContract.ResetPwdModel> modelProvider,
      Provider<ResetPwdContract.ResetPwdView> viewProvider) {
    return new ForgetPwdPresenterFactory(modelProvider, viewProvider);
  }
}
