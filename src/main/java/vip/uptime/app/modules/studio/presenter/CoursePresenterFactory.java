/*
 * Supplies CoursePresenter objects from providers of the CourseContract model and view. Each get
 * or createPresenter call reads both providers and builds a new presenter with them.
 */
package vip.uptime.app.modules.studio.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.c.app.modules.studio.contract.CourseContract;

public final class CoursePresenterFactory implements Factory {
  private final Provider<CourseContract.Model> modelProvider;
  
  private final Provider<CourseContract.View2> viewProvider;

  @Override
  public Object get() {
    return createPresenter();
  }

  public CoursePresenterFactory(Provider<CourseContract.Model> modelProvider, Provider<CourseContract.View2> viewProvider) {
    
    
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * Both providers are read on each call rather than once in the constructor.
   */
  public CoursePresenter createPresenter() {
    return new CoursePresenter(modelProvider.get(), viewProvider.get());
  }

  public static CoursePresenterFactory create(Provider<CourseContract.Model> modelProvider, Provider<CourseContract.View2> viewProvider) {
    return new CoursePresenterFactory(modelProvider, viewProvider);
  }
}
