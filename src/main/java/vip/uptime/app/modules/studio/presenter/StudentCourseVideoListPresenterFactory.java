/*
 * Supplies StudentCourseVideoListPresenter objects from providers of the CourseVideoContract model
 * and view. Each get or createPresenter call reads both providers and builds a new presenter with
 * the values they return.
 */
package vip.uptime.app.modules.studio.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.c.app.modules.studio.contract.CourseVideoContract;

public final class StudentCourseVideoListPresenterFactory implements Factory {
  private final Provider<CourseVideoContract.Model> modelProvider;
  
  private final Provider<CourseVideoContract.View2> viewProvider;

  /**
   * The raw Factory type makes this return Object, so callers cast it to
   * StudentCourseVideoListPresenter.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  public StudentCourseVideoListPresenterFactory(Provider<CourseVideoContract.Model> modelProvider, Provider<CourseVideoContract.View2> viewProvider) {
    
    
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  public StudentCourseVideoListPresenter createPresenter() {
    return new StudentCourseVideoListPresenter(modelProvider.get(), viewProvider.get());
  }

  public static StudentCourseVideoListPresenterFactory create(Provider<CourseVideoContract.Model> modelProvider, Provider<CourseVideoContract.View2> viewProvider) {
    return new StudentCourseVideoListPresenterFactory(modelProvider, viewProvider);
  }
}
