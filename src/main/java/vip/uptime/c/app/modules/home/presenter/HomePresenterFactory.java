/*
 * Creates HomePresenter instances for dependency injection, pulling the model and the view from
 * their providers each time a presenter is built.
 */
package vip.uptime.c.app.modules.home.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;
import vip.uptime.c.app.modules.home.contract.HomeContract;

public final class HomePresenterFactory implements Factory {
  private final Provider<HomeContract.Model> modelProvider;

  private final Provider<HomeContract.View2> rootViewProvider;

  /**
   * Returns a new presenter on every call; the factory holds no instance of its own.
   */
  @Override
  public Object get() {
    return newPresenter();
  }

  public HomePresenterFactory(
      Provider<HomeContract.Model> modelProvider,
      Provider<HomeContract.View2> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  public HomePresenter newPresenter() {
    return new HomePresenter(modelProvider.get(), rootViewProvider.get());
  }

  /**
   * Static shorthand for the constructor.
   */
  public static HomePresenterFactory create(
      Provider<HomeContract.Model> modelProvider,
      Provider<HomeContract.View2> rootViewProvider) {
    return new HomePresenterFactory(modelProvider, rootViewProvider);
  }
}
