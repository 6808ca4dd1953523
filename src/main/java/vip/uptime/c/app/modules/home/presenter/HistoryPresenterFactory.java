/*
 * Creates HistoryPresenter instances for dependency injection, pulling the model and the view from
 * their providers each time a presenter is built.
 */
package vip.uptime.c.app.modules.home.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;
import vip.uptime.c.app.modules.home.contract.HistoryContract;

public final class HistoryPresenterFactory implements Factory {
  private final Provider<HistoryContract.Model> modelProvider;

  private final Provider<HistoryContract.View2> rootViewProvider;

  /**
   * Returns a new presenter on every call; the factory holds no instance of its own.
   */
  @Override
  public Object get() {
    return newPresenter();
  }

  public HistoryPresenterFactory(
      Provider<HistoryContract.Model> modelProvider,
      Provider<HistoryContract.View2> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  public HistoryPresenter newPresenter() {
    return new HistoryPresenter(modelProvider.get(), rootViewProvider.get());
  }

  /**
   * Static shorthand for the constructor.
   */
  public static HistoryPresenterFactory create(
      Provider<HistoryContract.Model> modelProvider,
      Provider<HistoryContract.View2> rootViewProvider) {
    return new HistoryPresenterFactory(modelProvider, rootViewProvider);
  }
}
