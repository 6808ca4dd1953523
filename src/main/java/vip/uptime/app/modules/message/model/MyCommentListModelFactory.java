/*
 * Dagger factory that builds a new MyCommentListModel on every get() call, passing it whatever
 * repository manager the provider returns at that moment; create is a static shortcut for the
 * constructor.
 */
package vip.uptime.app.modules.message.model;

import dagger.internal.Factory;
import javax.inject.Provider;
import vip.uptime.core.integration.IRepositoryManager;

public final  class MyCommentListModelFactory implements Factory<MyCommentListModel> {
  private final Provider<IRepositoryManager> provider;

  public MyCommentListModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  @Override
  public MyCommentListModel get() {
    return new MyCommentListModel(provider.get());
  }

  public static MyCommentListModelFactory create(Provider<IRepositoryManager> provider) {
    return new MyCommentListModelFactory(provider);
  }
}
