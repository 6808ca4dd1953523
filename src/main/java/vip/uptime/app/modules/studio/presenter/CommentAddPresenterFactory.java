/*
 * Supplies CommentAddPresenter objects from providers of the VideoContract model and view. Each
 * get or createPresenter call reads both providers and builds a new presenter.
 */
package vip.uptime.app.modules.studio.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.c.app.modules.studio.contract.VideoContract;

public final class CommentAddPresenterFactory implements Factory {
  private final Provider<VideoContract.Model> modelProvider;
  
  private final Provider<VideoContract.View2> viewProvider;

  /**
   * Factory is raw here, so get is typed Object even though it always returns a
   * CommentAddPresenter.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  public CommentAddPresenterFactory(Provider<VideoContract.Model> modelProvider, Provider<VideoContract.View2> viewProvider) {
    
    
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  public CommentAddPresenter createPresenter() {
    return new CommentAddPresenter(modelProvider.get(), viewProvider.get());
  }

  public static CommentAddPresenterFactory create(Provider<VideoContract.Model> modelProvider, Provider<VideoContract.View2> viewProvider) {
    return new CommentAddPresenterFactory(modelProvider, viewProvider);
  }
}
