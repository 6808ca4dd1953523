/*
 * Dagger factory that produces LoginUserPresenter from a login model provider and a login view
 * provider. Each get() builds a new presenter; create exists only as a static shorthand for the
 * constructor.
 */
package vip.uptime.app.modules.user.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;
import vip.uptime.c.app.modules.user.contract.LoginContract;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginUserPresenterFactory implements Factory<LoginUserPresenter> {
  private final Provider<LoginContract.LoginModel2> modelProvider;

  private final Provider<LoginContract.LoginView> viewProvider;

  public LoginUserPresenterFactory(Provider<LoginContract.LoginModel2> modelProvider,
      Provider<LoginContract.LoginView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public LoginUserPresenter get() {
    // Both providers are queried on every call, model before view, and the result is never stored
    // in this factory.
    return new LoginUserPresenter(modelProvider.get(), viewProvider.get());
  }

  public static LoginUserPresenterFactory create(Provider<LoginContract.LoginModel2> modelProvider,
      Provider<LoginContract.LoginView> viewProvider) {
    return new LoginUserPresenterFactory(modelProvider, viewProvider);
  }
}
