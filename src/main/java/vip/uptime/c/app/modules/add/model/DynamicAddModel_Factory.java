/*
 * Builds a new DynamicAddModel on every get, passing in the IRepositoryManager fetched from its
 * provider at that moment. The factory keeps no instance, so repeated calls yield distinct models.
 */
package vip.uptime.c.app.modules.add.model;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.core.integration.IRepositoryManager;

public final class DynamicAddModel_Factory implements Factory<DynamicAddModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public DynamicAddModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public DynamicAddModel get() {
    return provideInstance();
  }

  public DynamicAddModel provideInstance() {
    // The provider is read here rather than in the constructor, so the manager is resolved only
    // when a model is built.
    return new DynamicAddModel(repositoryManagerProvider.get());
  }

  public static DynamicAddModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new DynamicAddModel_Factory(repositoryManagerProvider);
  }
}
