/*
 * Dagger factory for FeedbackPresenter: it keeps one provider for the feedback model and one for
 * the view, and each get() builds a new presenter from them. The static create only wraps the
 * constructor.
 */
package vip.uptime.app.modules.user.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;
import vip.uptime.c.app.modules.user.contract.FeedbackContract;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeedbackPresenterFactory implements Factory<FeedbackPresenter> {
  private final Provider<FeedbackContract.FeedbackModel2> modelProvider;

  private final Provider<FeedbackContract.FeedbackView> viewProvider;

  public FeedbackPresenterFactory(
      Provider<FeedbackContract.FeedbackModel2> modelProvider,
      Provider<FeedbackContract.FeedbackView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public FeedbackPresenter get() {
    // Nothing is cached, so each call asks both providers again, model first, matching the
    // presenter constructor's order.
    return new FeedbackPresenter(modelProvider.get(), viewProvider.get());
  }

  public static FeedbackPresenterFactory create(
      Provider<FeedbackContract.FeedbackModel2> modelProvider,
      Provider<FeedbackContract.FeedbackView> viewProvider) {
    return new FeedbackPresenterFactory(modelProvider, viewProvider);
  }
}
