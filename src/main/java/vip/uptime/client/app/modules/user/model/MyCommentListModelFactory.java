/*
 * Supplies MyCommentListModel objects to Dagger by asking the held repository manager provider for
 * a manager on each get() and passing it to the model's constructor.
 */
package vip.uptime.client.app.modules.user.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import vip.uptime.core.integration.IRepositoryManager;

public final class MyCommentListModelFactory implements Factory<MyCommentListModel> {
  /**
   * The provider is kept instead of a manager, so the manager lookup is deferred until a model is
   * built and repeated for each one.
   */
  private final Provider<IRepositoryManager> managerProvider;

  public MyCommentListModelFactory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public MyCommentListModel get() {
    return newMyCommentListModel();
  }

  public static MyCommentListModelFactory create(Provider<IRepositoryManager> managerProvider) {
    return new MyCommentListModelFactory(managerProvider);
  }

  public MyCommentListModel newMyCommentListModel() {
    return new MyCommentListModel(managerProvider.get());
  }
}
