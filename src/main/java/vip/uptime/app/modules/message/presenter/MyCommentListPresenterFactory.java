/*
 * Supplies MyCommentListPresenter instances through Dagger's Factory interface from a
 * CommentListModel2 provider and a CommentListView provider. Each get call goes through
 * createPresenter and builds a fresh presenter, so any scoping must come from outside. The static
 * create only wraps the two providers.
 */
package vip.uptime.app.modules.message.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.c.app.modules.message.contract.MyCommentContract;

public final class MyCommentListPresenterFactory implements Factory<MyCommentListPresenter> {
  private final Provider<MyCommentContract.CommentListModel2> modelProvider;

  private final Provider<MyCommentContract.CommentListView> viewProvider;

  public MyCommentListPresenterFactory(Provider<MyCommentContract.CommentListModel2> modelProvider,
      Provider<MyCommentContract.CommentListView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public MyCommentListPresenter get() {
    return createPresenter();
  }

  public MyCommentListPresenter createPresenter() {
    // Both providers are asked again on every call, so their own scoping decides whether model and
    // view are shared.
    return new MyCommentListPresenter(modelProvider.get(), viewProvider.get());
  }

  public static MyCommentListPresenterFactory create(Provider<MyCommentContract.CommentListModel2> modelProvider,
      Provider<MyCommentContract.CommentListView> viewProvider) {
    return new MyCommentListPresenterFactory(modelProvider, viewProvider);
  }
}
