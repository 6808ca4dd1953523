package vip.uptime.app.modules.message.presenter;

import javax.inject.Provider;

import vip.uptime.c.app.modules.message.contract.MyCommentListContract;

/**
 * Builds a MyCommentListPresenter from a model and a view provider; each get call returns a new
 * presenter.
 */
public final class MyCommentListPresenterFactory implements a.a.b<MyCommentListPresenter> {
  private final Provider<MyCommentListContract.Model> modelProvider;

  private final Provider<MyCommentListContract.View> viewProvider;

  public MyCommentListPresenterFactory(Provider<MyCommentListContract.Model> modelProvider,
      Provider<MyCommentListContract.View> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public MyCommentListPresenter get() {
    return createPresenter();
  }

  public MyCommentListPresenter createPresenter() {
    // The model is fetched before the view, matching the presenter constructor's argument order.
    return new MyCommentListPresenter(modelProvider.get(), viewProvider.get());
  }

  public static MyCommentListPresenterFactory create(Provider<MyCommentListContract.Model> modelProvider,
      Provider<MyCommentListContract.View> viewProvider) {
    return new MyCommentListPresenterFactory(modelProvider, viewProvider);
  }
}
