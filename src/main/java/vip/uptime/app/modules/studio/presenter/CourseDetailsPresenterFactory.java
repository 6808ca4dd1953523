/*
 * Supplies CourseDetailsPresenter objects from providers of the CourseContentContract model and
 * view. Each get or createPresenter call reads both providers and builds a new presenter with
 * them.
 */
package vip.uptime.app.modules.studio.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.c.app.modules.studio.contract.CourseContentContract;

public final class CourseDetailsPresenterFactory implements Factory {
  private final Provider<CourseContentContract.Model> modelProvider;
  
  private final Provider<CourseContentContract.View2> viewProvider;

  /**
   * Factory is raw, so get is typed Object while always returning a CourseDetailsPresenter.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  public CourseDetailsPresenterFactory(Provider<CourseContentContract.Model> modelProvider, Provider<CourseContentContract.View2> viewProvider) {
    
    
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  public CourseDetailsPresenter createPresenter() {
    return new CourseDetailsPresenter(modelProvider.get(), viewProvider.get());
  }

  public static CourseDetailsPresenterFactory create(Provider<CourseContentContract.Model> modelProvider, Provider<CourseContentContract.View2> viewProvider) {
    return new CourseDetailsPresenterFactory(modelProvider, viewProvider);
  }
}
