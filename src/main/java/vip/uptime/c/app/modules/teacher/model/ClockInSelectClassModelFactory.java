/*
 * Supplies ClockInSelectClassModel to Dagger, and get() constructs one per call around the
 * repository manager the provider returns.
 */
package vip.uptime.c.app.modules.teacher.model;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.core.integration.IRepositoryManager;

public final class ClockInSelectClassModelFactory implements Factory<ClockInSelectClassModel> {
  private final Provider<IRepositoryManager> provider;

  public ClockInSelectClassModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  @Override
  public ClockInSelectClassModel get() {
    // Nothing is kept between calls, so two get() calls yield two distinct models.
    return new ClockInSelectClassModel(provider.get());
  }

  public static ClockInSelectClassModelFactory create(Provider<IRepositoryManager> provider) {
    return new ClockInSelectClassModelFactory(provider);
  }
}
