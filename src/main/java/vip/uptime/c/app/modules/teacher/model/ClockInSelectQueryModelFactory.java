/*
 * Feeds ClockInSelectQueryModel objects into the Dagger graph, building each one from the
 * repository manager its provider hands back.
 */
package vip.uptime.c.app.modules.teacher.model;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.core.integration.IRepositoryManager;

public final class ClockInSelectQueryModelFactory implements Factory<ClockInSelectQueryModel> {
  private final Provider<IRepositoryManager> provider;

  public ClockInSelectQueryModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  @Override
  public ClockInSelectQueryModel get() {
    return new ClockInSelectQueryModel(provider.get());
  }

  /**
   * Only stores the provider, so the manager is first requested when get() runs.
   */
  public static ClockInSelectQueryModelFactory create(Provider<IRepositoryManager> provider) {
    return new ClockInSelectQueryModelFactory(provider);
  }
}
