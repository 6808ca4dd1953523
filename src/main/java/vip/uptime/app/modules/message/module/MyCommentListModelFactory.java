/*
 * Supplies the contract-typed comment-list model. It pulls the concrete MyCommentListModel from
 * its provider and passes it through MyCommentListModule.provideModel, which hands it back as is.
 */
package vip.uptime.app.modules.message.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import vip.uptime.c.app.modules.message.contract.MyCommentContract.CommentListModel2;
import vip.uptime.app.modules.message.model.MyCommentListModel;

public final class MyCommentListModelFactory implements Factory<CommentListModel2> {
  private final MyCommentListModule module;

  private final Provider<MyCommentListModel> provider;

  public MyCommentListModelFactory(MyCommentListModule module, Provider<MyCommentListModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * The provider is queried on each call, and a null from the module throws NullPointerException
   * rather than returning.
   */
  @Override
  public CommentListModel2 get() {
    return Preconditions.checkNotNull(module.provideModel(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MyCommentListModelFactory create(MyCommentListModule module, Provider<MyCommentListModel> provider) {
    return new MyCommentListModelFactory(module, provider);
  }
}
