/*
 * Creates a new HistoryModel on every get(), handing it the IRepositoryManager that
 * managerProvider returns at that moment.
 */
package vip.uptime.c.app.modules.home.model;

import dagger.internal.Factory;
import javax.inject.Provider;
import vip.uptime.core.integration.IRepositoryManager;

public final class HistoryModelFactory implements Factory<HistoryModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public HistoryModelFactory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public HistoryModel get() {
    return provideModel();
  }

  public HistoryModel provideModel() {
    // No caching here: two get() calls build two models, though they may share one manager if the
    // provider returns the same one.
    return new HistoryModel(managerProvider.get());
  }

  public static HistoryModelFactory create(Provider<IRepositoryManager> managerProvider) {
    return new HistoryModelFactory(managerProvider);
  }
}
