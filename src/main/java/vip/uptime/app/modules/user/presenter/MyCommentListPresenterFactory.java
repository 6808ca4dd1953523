/*
 * Dagger factory for MyCommentListPresenter: it holds providers for the comment model and view and
 * builds a new presenter each time get() is called. The static create does nothing beyond calling
 * the constructor.
 */
package vip.uptime.app.modules.user.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;
import vip.uptime.c.app.modules.user.contract.MyCommentContract;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyCommentListPresenterFactory implements Factory<MyCommentListPresenter> {
  private final Provider<MyCommentContract.MyCommentModel> modelProvider;

  private final Provider<MyCommentContract.MyCommentView> viewProvider;

  public MyCommentListPresenterFactory(Provider<MyCommentContract.MyCommentModel> modelProvider,
      Provider<MyCommentContract.MyCommentView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public MyCommentListPresenter get() {
    // Each call pulls fresh values from both providers, model first, and keeps nothing, so
    // repeated calls give separate presenters.
    return new MyCommentListPresenter(modelProvider.get(), viewProvider.get());
  }

  public static MyCommentListPresenterFactory create(
      Provider<MyCommentContract.MyCommentModel> modelProvider,
      Provider<MyCommentContract.MyCommentView> viewProvider) {
    return new MyCommentListPresenterFactory(modelProvider, viewProvider);
  }
}
