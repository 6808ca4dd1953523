/*
 * Dagger factory for UserHomePresenter: it holds the user-home model provider and view provider
 * and builds a new presenter from them on every get(). The static create only calls the
 * constructor.
 */
package vip.uptime.app.modules.user.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;
import vip.uptime.c.app.modules.user.contract.UserHomeContract;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserHomePresenterFactory implements Factory<UserHomePresenter> {
  private final Provider<UserHomeContract.UserHomeModel2> modelProvider;

  private final Provider<UserHomeContract.UserHomeView> viewProvider;

  public UserHomePresenterFactory(Provider<UserHomeContract.UserHomeModel2> modelProvider,
      Provider<UserHomeContract.UserHomeView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public UserHomePresenter get() {
    // Model and view are taken from their providers on each call in constructor order; no
    // presenter is stored here.
    return new UserHomePresenter(modelProvider.get(), viewProvider.get());
  }

  public static UserHomePresenterFactory create(
      Provider<UserHomeContract.UserHomeModel2> modelProvider,
      Provider<UserHomeContract.UserHomeView> viewProvider) {
    return new UserHomePresenterFactory(modelProvider, viewProvider);
  }
}
