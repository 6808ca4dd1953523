package vip.uptime.app.modules.circleoffriends.model;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.core.integration.IRepositoryManager;

/**
 * Dagger factory for DynamicMessageListModel; get() always builds a new model, and any reuse comes
 * from the activity scope in the component.
 */
public final class DynamicMessageListModelFactory implements Factory<DynamicMessageListModel> {
  private final Provider<IRepositoryManager> providerProvider;

  public DynamicMessageListModelFactory(Provider<IRepositoryManager> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public DynamicMessageListModel get() {
    // The provider is read lazily here, so building the factory never creates the repository
    // manager early.
    return new DynamicMessageListModel(providerProvider.get());
  }

  public static DynamicMessageListModelFactory create(Provider<IRepositoryManager> providerProvider) {
    return new DynamicMessageListModelFactory(providerProvider);
  }
}
