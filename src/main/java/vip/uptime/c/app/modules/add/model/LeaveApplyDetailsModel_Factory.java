/*
 * Creates a new LeaveApplyDetailsModel on every get, taking the IRepositoryManager from its
 * provider at that moment. create and the constructor are equivalent entry points, and nothing is
 * cached between calls.
 */
package vip.uptime.c.app.modules.add.model;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.core.integration.IRepositoryManager;

public final class LeaveApplyDetailsModel_Factory implements Factory<LeaveApplyDetailsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public LeaveApplyDetailsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public LeaveApplyDetailsModel get() {
    return provideInstance();
  }

  public LeaveApplyDetailsModel provideInstance() {
    // Two get calls therefore return two distinct models.
    return new LeaveApplyDetailsModel(repositoryManagerProvider.get());
  }

  public static LeaveApplyDetailsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new LeaveApplyDetailsModel_Factory(repositoryManagerProvider);
  }
}
