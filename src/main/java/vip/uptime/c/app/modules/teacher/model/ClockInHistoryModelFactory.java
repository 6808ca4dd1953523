/*
 * Produces a new ClockInHistoryModel for Dagger on each request, passing in the repository manager
 * from its provider.
 */
package vip.uptime.c.app.modules.teacher.model;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.core.integration.IRepositoryManager;

public final class ClockInHistoryModelFactory implements Factory<ClockInHistoryModel> {
  /**
   * The provider is held instead of the manager itself, so the manager is not resolved until a
   * model is asked for.
   */
  private final Provider<IRepositoryManager> provider;

  public ClockInHistoryModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  @Override
  public ClockInHistoryModel get() {
    return new ClockInHistoryModel(provider.get());
  }

  public static ClockInHistoryModelFactory create(Provider<IRepositoryManager> provider) {
    return new ClockInHistoryModelFactory(provider);
  }
}
