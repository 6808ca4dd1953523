/*
 * Supplies CommentListPresenter objects from providers of the CommentListContract model and view.
 * Each get or createPresenter call reads both providers and builds a new presenter with them.
 */
package vip.uptime.app.modules.studio.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.c.app.modules.studio.contract.CommentListContract;

public final class CommentListPresenterFactory implements Factory {
  private final Provider<CommentListContract.Model> modelProvider;
  
  private final Provider<CommentListContract.View2> viewProvider;

  /**
   * The raw Factory type makes this return Object, so callers cast it to CommentListPresenter.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  public CommentListPresenterFactory(Provider<CommentListContract.Model> modelProvider, Provider<CommentListContract.View2> viewProvider) {
    
    
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  public CommentListPresenter createPresenter() {
    return new CommentListPresenter(modelProvider.get(), viewProvider.get());
  }

  public static CommentListPresenterFactory create(Provider<CommentListContract.Model> modelProvider, Provider<CommentListContract.View2> viewProvider) {
    return new CommentListPresenterFactory(modelProvider, viewProvider);
  }
}
