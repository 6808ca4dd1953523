/*
 * Creates StudioModel instances for dependency injection from a Provider of the repository
 * manager.
 */
package vip.uptime.app.modules.find.model;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.core.integration.IRepositoryManager;

public final class StudioModelFactory implements Factory<StudioModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public StudioModelFactory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public StudioModel get() {
    // Each call reads the provider again and builds a new model.
    return new StudioModel(managerProvider.get());
  }

  public static StudioModelFactory create(Provider<IRepositoryManager> managerProvider) {
    return new StudioModelFactory(managerProvider);
  }
}
