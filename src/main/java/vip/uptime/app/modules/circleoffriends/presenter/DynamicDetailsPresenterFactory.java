/*
 * Dagger factory that builds a DynamicDetailsPresenter from a CommentModel and a CommentView taken
 * from providers. Every get() delegates to createPresenter(), which constructs a new presenter and
 * queries both providers again, so no instance is shared between calls.
 */
package vip.uptime.app.modules.circleoffriends.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.c.app.modules.circleoffriends.contract.CommentContract.CommentModel;
import vip.uptime.c.app.modules.circleoffriends.contract.CommentContract.CommentView;

public final class DynamicDetailsPresenterFactory implements Factory<DynamicDetailsPresenter> {
  private final Provider<CommentModel> modelProvider;

  private final Provider<CommentView> viewProvider;

  public DynamicDetailsPresenterFactory(
      Provider<CommentModel> modelProvider, Provider<CommentView> viewProvider) 
  {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public DynamicDetailsPresenter get()
   {
    return createPresenter();
  }

  /**
   * Only stores the providers; no model or view is obtained until a presenter is requested.
   */
  public static DynamicDetailsPresenterFactory create(
      Provider<CommentModel> modelProvider, Provider<CommentView> viewProvider) {
    return new DynamicDetailsPresenterFactory(modelProvider, viewProvider);
  }

  public DynamicDetailsPresenter createPresenter() {
    // Model first, then view, matching the presenter constructor's parameter order.
    return new DynamicDetailsPresenter( modelProvider.get(),  viewProvider.get());
  }
}
