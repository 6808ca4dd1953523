/*
 * Supplies a UserPresenter through Dagger's Factory contract, built from a BaseModel2 and a
 * BaseView. Construction only stores the two providers, and each get() resolves them and returns a
 * new presenter.
 */
package vip.uptime.app.modules.user.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.c.app.modules.user.contract.BaseContract;

/**
 * Builds a {@link UserPresenter} from the model and view providers.
 */
public final class UserPresenterFactory
        implements Factory
{
  private final Provider<BaseContract.BaseModel2> modelProvider;
  private final Provider<BaseContract.BaseView> dataSourceProvider;

  public UserPresenterFactory(Provider<BaseContract.BaseModel2> modelProvider, Provider<BaseContract.BaseView> dataSourceProvider)
  {
    this.modelProvider = modelProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  public UserPresenter createPresenter()
  {
    // The providers are queried on every call, model first and then view, so no presenter instance
    // is cached here.
    return new UserPresenter(this.modelProvider.get(), this.dataSourceProvider.get());
  }

  public static UserPresenterFactory create(Provider<BaseContract.BaseModel2> modelProvider, Provider<BaseContract.BaseView> dataSourceProvider)
  {
    return new UserPresenterFactory(modelProvider, dataSourceProvider);
  }

  @Override
  public Object get() {
    return createPresenter();
  }
}
