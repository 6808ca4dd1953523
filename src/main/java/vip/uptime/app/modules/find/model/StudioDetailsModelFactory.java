/*
 * Builds StudioDetailsModel instances for dependency injection, taking the repository manager from
 * a Provider.
 */
package vip.uptime.app.modules.find.model;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.core.integration.IRepositoryManager;

public final class StudioDetailsModelFactory implements Factory<StudioDetailsModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public StudioDetailsModelFactory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public StudioDetailsModel get() {
    // Reads the provider on every call and returns a new model, so any sharing of the repository
    // manager depends on how the provider is scoped.
    return new StudioDetailsModel(managerProvider.get());
  }

  public static StudioDetailsModelFactory create(Provider<IRepositoryManager> managerProvider) {
    return new StudioDetailsModelFactory(managerProvider);
  }
}
