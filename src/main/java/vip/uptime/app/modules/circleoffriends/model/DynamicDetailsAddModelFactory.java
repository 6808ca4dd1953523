package vip.uptime.app.modules.circleoffriends.model;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.core.integration.IRepositoryManager;

/**
 * Dagger factory for DynamicDetailsAddModel; each get() builds a new instance, and scoping is left
 * to the component that uses it.
 */
public final class DynamicDetailsAddModelFactory implements Factory<DynamicDetailsAddModel> {
  private final Provider<IRepositoryManager> providerProvider;

  public DynamicDetailsAddModelFactory(Provider<IRepositoryManager> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public DynamicDetailsAddModel get() {
    // The repository manager is fetched from the provider on each call, not stored, so it always
    // matches what the component currently supplies.
    return new DynamicDetailsAddModel(providerProvider.get());
  }

  public static DynamicDetailsAddModelFactory create(Provider<IRepositoryManager> providerProvider) {
    return new DynamicDetailsAddModelFactory(providerProvider);
  }
}
