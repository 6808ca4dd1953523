/*
 * Dagger factory for MyPraiseListModel: the held provider yields a repository manager on each
 * get(), and that manager goes straight into a newly built model.
 */
package vip.uptime.client.app.modules.user.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import vip.uptime.core.integration.IRepositoryManager;

public final class MyPraiseListModelFactory implements Factory<MyPraiseListModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public MyPraiseListModelFactory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public MyPraiseListModel get() {
    return newMyPraiseListModel();
  }

  /**
   * The static creator and the constructor behave the same way: both store the provider without
   * calling it.
   */
  public static MyPraiseListModelFactory create(Provider<IRepositoryManager> managerProvider) {
    return new MyPraiseListModelFactory(managerProvider);
  }

  public MyPraiseListModel newMyPraiseListModel() {
    return new MyPraiseListModel(managerProvider.get());
  }
}
