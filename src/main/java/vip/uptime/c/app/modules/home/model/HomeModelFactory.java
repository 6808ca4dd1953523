/*
 * Builds a new HomeModel each time get() is called, passing it the IRepositoryManager from
 * managerProvider.
 */
package vip.uptime.c.app.modules.home.model;

import dagger.internal.Factory;
import javax.inject.Provider;
import vip.uptime.core.integration.IRepositoryManager;

public final class HomeModelFactory implements Factory<HomeModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public HomeModelFactory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public HomeModel get() {
    return provideModel();
  }

  public HomeModel provideModel() {
    // managerProvider.get() is called on every build, so whether models share a manager depends on
    // that provider.
    return new HomeModel(managerProvider.get());
  }

  public static HomeModelFactory create(Provider<IRepositoryManager> managerProvider) {
    return new HomeModelFactory(managerProvider);
  }
}
