/*
 * Supplies CommentDetailsPresenter objects from providers of the CommentReplyContract model and
 * view. Each request reads both providers and builds a new presenter with them.
 */
package vip.uptime.app.modules.studio.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.c.app.modules.studio.contract.CommentReplyContract;

public final class CommentDetailsPresenterFactory implements Factory {
  private final Provider<CommentReplyContract.Model> modelProvider;
  
  private final Provider<CommentReplyContract.View2> viewProvider;

  @Override
  public Object get() {
    return createPresenter();
  }

  public CommentDetailsPresenterFactory(Provider<CommentReplyContract.Model> modelProvider, Provider<CommentReplyContract.View2> viewProvider) {
    
    
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * Providers are read at call time, not in the constructor, so each presenter gets whatever the
   * providers return when it is built.
   */
  public CommentDetailsPresenter createPresenter() {
    return new CommentDetailsPresenter(modelProvider.get(), viewProvider.get());
  }

  public static CommentDetailsPresenterFactory create(Provider<CommentReplyContract.Model> modelProvider, Provider<CommentReplyContract.View2> viewProvider) {
    return new CommentDetailsPresenterFactory(modelProvider, viewProvider);
  }
}
