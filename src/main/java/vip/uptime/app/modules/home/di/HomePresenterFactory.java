/*
 * Produces the HomeContract.Model binding. On each get() it pulls a HomeModel from modelProvider
 * and passes it through HomeModule.provideModel, and a null result is turned into an exception.
 */
package vip.uptime.app.modules.home.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import vip.uptime.c.app.modules.home.contract.HomeContract;
import vip.uptime.c.app.modules.home.model.HomeModel;

public final class HomePresenterFactory implements Factory<HomeContract.Model> {
  private final HomeModule module;

  private final Provider<HomeModel> modelProvider;

  public HomePresenterFactory(HomeModule module, Provider<HomeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HomeContract.Model get() {
    return providePresenter();
  }

  public HomeContract.Model providePresenter() {
    // The provider is asked first, then the module; a null from either surfaces as a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HomePresenterFactory create(HomeModule module, Provider<HomeModel> modelProvider) {
    return new HomePresenterFactory(module, modelProvider);
  }
}
