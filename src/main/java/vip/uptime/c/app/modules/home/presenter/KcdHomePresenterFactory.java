/*
 * Creates KcdHomePresenter instances for dependency injection, pulling the model and the view from
 * their providers each time a presenter is built.
 */
package vip.uptime.c.app.modules.home.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;
import vip.uptime.c.app.modules.home.contract.KcdHomeContract;

public final class KcdHomePresenterFactory implements Factory {
  private final Provider<KcdHomeContract.Model> modelProvider;

  private final Provider<KcdHomeContract.View2> rootViewProvider;

  /**
   * Returns a new presenter on every call; the factory holds no instance of its own.
   */
  @Override
  public Object get() {
    return newPresenter();
  }

  public KcdHomePresenterFactory(
      Provider<KcdHomeContract.Model> modelProvider,
      Provider<KcdHomeContract.View2> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  public KcdHomePresenter newPresenter() {
    return new KcdHomePresenter(modelProvider.get(), rootViewProvider.get());
  }

  /**
   * Static shorthand for the constructor.
   */
  public static KcdHomePresenterFactory create(
      Provider<KcdHomeContract.Model> modelProvider,
      Provider<KcdHomeContract.View2> rootViewProvider) {
    return new KcdHomePresenterFactory(modelProvider, rootViewProvider);
  }
}
