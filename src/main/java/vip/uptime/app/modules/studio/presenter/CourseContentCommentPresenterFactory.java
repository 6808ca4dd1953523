/*
 * Supplies CourseContentCommentPresenter objects from providers of the
 * CourseContentCommentContract model and view. Each get or createPresenter call reads both
 * providers and builds a new presenter.
 */
package vip.uptime.app.modules.studio.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.c.app.modules.studio.contract.CourseContentCommentContract;

public final class CourseContentCommentPresenterFactory implements Factory {
  private final Provider<CourseContentCommentContract.Model> modelProvider;
  
  private final Provider<CourseContentCommentContract.View2> viewProvider;

  @Override
  public Object get() {
    return createPresenter();
  }

  public CourseContentCommentPresenterFactory(Provider<CourseContentCommentContract.Model> modelProvider, Provider<CourseContentCommentContract.View2> viewProvider) {
    
    
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * The model provider is read before the view provider, matching the presenter's constructor
   * order, and both are read on every call.
   */
  public CourseContentCommentPresenter createPresenter() {
    return new CourseContentCommentPresenter(modelProvider.get(), viewProvider.get());
  }

  public static CourseContentCommentPresenterFactory create(Provider<CourseContentCommentContract.Model> modelProvider, Provider<CourseContentCommentContract.View2> viewProvider) {
    return new CourseContentCommentPresenterFactory(modelProvider, viewProvider);
  }
}
