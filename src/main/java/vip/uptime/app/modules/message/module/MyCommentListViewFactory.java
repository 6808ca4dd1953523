/*
 * Supplies the comment-list view by reading it from the MyCommentListModule it wraps.
 */
package vip.uptime.app.modules.message.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import vip.uptime.c.app.modules.message.contract.MyCommentContract.CommentListView;

public final class MyCommentListViewFactory implements Factory<CommentListView> {
  private final MyCommentListModule module;

  public MyCommentListViewFactory(MyCommentListModule module) {
    this.module = module;
  }

  /**
   * Returns the module's stored view. If the module was constructed with null, this throws
   * NullPointerException.
   */
  @Override
  public CommentListView get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MyCommentListViewFactory create(MyCommentListModule module) {
    return new MyCommentListViewFactory(module);
  }
}
