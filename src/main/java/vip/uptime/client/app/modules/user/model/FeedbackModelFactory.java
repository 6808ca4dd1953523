/*
 * Builds FeedbackModel objects for Dagger by keeping a provider of the repository manager and, on
 * each get(), asking that provider for a manager and passing it to a new model.
 */
package vip.uptime.client.app.modules.user.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import vip.uptime.core.integration.IRepositoryManager;

public final class FeedbackModelFactory implements Factory<FeedbackModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public FeedbackModelFactory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public FeedbackModel get() {
    return newFeedbackModel();
  }

  public static FeedbackModelFactory create(Provider<IRepositoryManager> managerProvider) {
    return new FeedbackModelFactory(managerProvider);
  }

  /**
   * Nothing is cached here, so two calls give two separate models, each with whatever manager the
   * provider returns at that moment.
   */
  public FeedbackModel newFeedbackModel() {
    return new FeedbackModel(managerProvider.get());
  }
}
