/*
 * Creates a new LeaveApplyModel on every get, taking the IRepositoryManager from its provider at
 * that moment. create and the constructor are equivalent ways to build it, and nothing is cached
 * between calls.
 */
package vip.uptime.c.app.modules.add.model;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.core.integration.IRepositoryManager;

public final class LeaveApplyModel_Factory implements Factory<LeaveApplyModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public LeaveApplyModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public LeaveApplyModel get() {
    return provideInstance();
  }

  public LeaveApplyModel provideInstance() {
    return new LeaveApplyModel(repositoryManagerProvider.get());
  }

  public static LeaveApplyModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new LeaveApplyModel_Factory(repositoryManagerProvider);
  }
}
