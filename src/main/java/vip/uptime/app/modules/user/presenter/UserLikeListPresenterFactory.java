/*
 * Supplies a UserLikeListPresenter through Dagger's Factory contract. The constructor and the
 * static create method only store the model and view providers, and each get() call resolves both
 * and builds a new presenter.
 */
package vip.uptime.app.modules.user.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.c.app.modules.user.contract.UserLikeContract;

/**
 * Builds a {@link UserLikeListPresenter} from the model and view providers.
 */
public final class UserLikeListPresenterFactory
  implements Factory
{
  private final Provider<UserLikeContract.UserLikeModel> modelProvider;
  private final Provider<UserLikeContract.UserLikeView> dataSourceProvider;

  public UserLikeListPresenterFactory(Provider<UserLikeContract.UserLikeModel> modelProvider, Provider<UserLikeContract.UserLikeView> dataSourceProvider)
  {
    this.modelProvider = modelProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  public UserLikeListPresenter createPresenter()
  {
    // The model is passed first and the view second. Both providers are asked again on every call,
    // so their own scoping decides whether instances are shared.
    return new UserLikeListPresenter(this.modelProvider.get(), this.dataSourceProvider.get());
  }

  public static UserLikeListPresenterFactory create(Provider<UserLikeContract.UserLikeModel> modelProvider, Provider<UserLikeContract.UserLikeView> dataSourceProvider)
  {
    return new UserLikeListPresenterFactory(modelProvider, dataSourceProvider);
  }

  @Override
  public Object get() {
    return createPresenter();
  }
}
