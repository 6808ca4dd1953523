/*
 * Creates one new KcdHomeModel per get() call, each built with the IRepositoryManager supplied by
 * managerProvider.
 */
package vip.uptime.c.app.modules.home.model;

import dagger.internal.Factory;
import javax.inject.Provider;
import vip.uptime.core.integration.IRepositoryManager;

public final class KcdHomeModelFactory implements Factory<KcdHomeModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public KcdHomeModelFactory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public KcdHomeModel get() {
    return provideModel();
  }

  public KcdHomeModel provideModel() {
    // Nothing is cached in this factory, so repeated calls construct separate model instances.
    return new KcdHomeModel(managerProvider.get());
  }

  public static KcdHomeModelFactory create(Provider<IRepositoryManager> managerProvider) {
    return new KcdHomeModelFactory(managerProvider);
  }
}
