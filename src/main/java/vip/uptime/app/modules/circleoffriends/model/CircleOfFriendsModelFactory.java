package vip.uptime.app.modules.circleoffriends.model;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.core.integration.IRepositoryManager;

/**
 * Dagger factory that builds a new CircleOfFriendsModel on each get(), taking the repository
 * manager from the provider at that moment.
 */
public final class CircleOfFriendsModelFactory implements Factory<CircleOfFriendsModel> {
  private final Provider<IRepositoryManager> providerProvider;

  public CircleOfFriendsModelFactory(Provider<IRepositoryManager> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public CircleOfFriendsModel get() {
    // Provider.get() runs here rather than in the constructor, so the repository manager is
    // resolved only when a model is built.
    return new CircleOfFriendsModel(providerProvider.get());
  }

  public static CircleOfFriendsModelFactory create(Provider<IRepositoryManager> providerProvider) {
    return new CircleOfFriendsModelFactory(providerProvider);
  }
}
