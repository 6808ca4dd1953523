/*
 * Creates a new LeaveApplyListModel on every get, fetching the IRepositoryManager from its
 * provider at that moment. create and the constructor are equivalent ways to build it, and no
 * instance is kept.
 */
package vip.uptime.c.app.modules.add.model;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.core.integration.IRepositoryManager;

public final class LeaveApplyListModel_Factory implements Factory<LeaveApplyListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public LeaveApplyListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public LeaveApplyListModel get() {
    return provideInstance();
  }

  public LeaveApplyListModel provideInstance() {
    // Each call therefore yields a separate model.
    return new LeaveApplyListModel(repositoryManagerProvider.get());
  }

  public static LeaveApplyListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new LeaveApplyListModel_Factory(repositoryManagerProvider);
  }
}
