/*
 * Creates StudioPresenter instances for dependency injection from Providers of the studio model
 * contract and the view contract. Each get call reads both providers and builds a new presenter,
 * while create simply wraps the constructor.
 */
package vip.uptime.app.modules.find.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.c.app.modules.find.contract.StudioContract;

public final class StudioPresenterFactory implements Factory<StudioPresenter> {
  private final Provider<StudioContract.Model> studioModelProvider;

  private final Provider<StudioContract.View2> rootViewProvider;

  public StudioPresenterFactory(
      Provider<StudioContract.Model> studioModelProvider,
      Provider<StudioContract.View2> rootViewProvider) {
    this.studioModelProvider = studioModelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public StudioPresenter get() {
    // Whether presenters share a model or a view is decided by the providers, not here.
    return new StudioPresenter(
        studioModelProvider.get(), rootViewProvider.get());
  }

  public static StudioPresenterFactory create(
      Provider<StudioContract.Model> studioModelProvider,
      Provider<StudioContract.View2> rootViewProvider) {
    return new StudioPresenterFactory(studioModelProvider, rootViewProvider);
  }
}
