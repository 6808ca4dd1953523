/*
 * Dagger factory for UpdatePwdPresenter, built from the password-reset contract's model and view
 * providers. Each get() constructs a fresh presenter, and the static create just forwards its
 * arguments to the constructor.
 */
package vip.uptime.app.modules.user.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;
import vip.uptime.c.app.modules.user.contract.PasswordResetContract;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdatePwdPresenterFactory implements Factory<UpdatePwdPresenter> {
  private final Provider<PasswordResetContract.PasswordResetModel> modelProvider;

  private final Provider<PasswordResetContract.PasswordResetView> viewProvider;

  public UpdatePwdPresenterFactory(
      Provider<PasswordResetContract.PasswordResetModel> modelProvider,
      Provider<PasswordResetContract.PasswordResetView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public UpdatePwdPresenter get() {
    // Nothing is cached between calls, so two calls produce two presenters, and whether they share
    // model or view is decided by the providers.
    return new UpdatePwdPresenter(modelProvider.get(), viewProvider.get());
  }

  public static UpdatePwdPresenterFactory create(
      Provider<PasswordResetContract.PasswordResetModel> modelProvider,
      Provider<PasswordResetContract.PasswordResetView> viewProvider) {
    return new UpdatePwdPresenterFactory(modelProvider, viewProvider);
  }
}
