/*
 * Dagger factory building SmsLoginPresenter from an SMS-login model provider and view provider.
 * Each get() creates a new presenter, and the static create is a thin wrapper around the
 * constructor.
 */
package vip.uptime.app.modules.user.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;
import vip.uptime.c.app.modules.user.contract.SmsLoginContract;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SmsLoginPresenterFactory implements Factory<SmsLoginPresenter> {
  private final Provider<SmsLoginContract.SmsLoginModel2> modelProvider;

  private final Provider<SmsLoginContract.SmsLoginView> viewProvider;

  public SmsLoginPresenterFactory(Provider<SmsLoginContract.SmsLoginModel2> modelProvider,
      Provider<SmsLoginContract.SmsLoginView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SmsLoginPresenter get() {
    // Both providers are asked again on every call; this factory never stores the presenter it
    // returns.
    return new SmsLoginPresenter(modelProvider.get(), viewProvider.get());
  }

  public static SmsLoginPresenterFactory create(
      Provider<SmsLoginContract.SmsLoginModel2> modelProvider,
      Provider<SmsLoginContract.SmsLoginView> viewProvider) {
    return new SmsLoginPresenterFactory(modelProvider, viewProvider);
  }
}
