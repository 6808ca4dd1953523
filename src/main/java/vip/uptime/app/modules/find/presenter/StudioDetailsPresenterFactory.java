/*
 * Builds StudioDetailsPresenter instances for dependency injection from two Providers, one for the
 * video model contract and one for the view contract. Every get call reads both providers and
 * constructs a new presenter, and the static create method is a shorthand for the constructor.
 */
package vip.uptime.app.modules.find.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.c.app.modules.find.contract.VideoContract;

public final class StudioDetailsPresenterFactory implements Factory<StudioDetailsPresenter> {
  private final Provider<VideoContract.Model> detailsModelProvider;

  private final Provider<VideoContract.View2> rootViewProvider;

  public StudioDetailsPresenterFactory(
      Provider<VideoContract.Model> detailsModelProvider,
      Provider<VideoContract.View2> rootViewProvider) {
    this.detailsModelProvider = detailsModelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public StudioDetailsPresenter get() {
    // Whether presenters share a model or a view is decided by the providers' own scoping, not
    // here.
    return new StudioDetailsPresenter(
        detailsModelProvider.get(), rootViewProvider.get());
  }

  public static StudioDetailsPresenterFactory create(
      Provider<VideoContract.Model> detailsModelProvider,
      Provider<VideoContract.View2> rootViewProvider) {
    return new StudioDetailsPresenterFactory(detailsModelProvider, rootViewProvider);
  }
}
