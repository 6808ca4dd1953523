/*
 * Produces the CourseVideoContract.Model for the student course video list. get() pulls a
 * StudentCourseVideoListModel from modelProvider, routes it through
 * StudentCourseVideoListModule.provideModel and returns it after a null check. The module and
 * provider are set once in the constructor and shared by every later call.
 */
package vip.uptime.app.modules.studio.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import vip.uptime.c.app.modules.studio.contract.CourseVideoContract;
import vip.uptime.c.app.modules.studio.model.StudentCourseVideoListModel;

public final class StudentCourseVideoListPresenterFactory implements Factory<CourseVideoContract.Model> {
  private final StudentCourseVideoListModule module;

  private final Provider<StudentCourseVideoListModel> modelProvider;

  public StudentCourseVideoListPresenterFactory(
      StudentCourseVideoListModule module,
      Provider<StudentCourseVideoListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CourseVideoContract.Model get() {
    return provideCourseVideoListPresenter();
  }

  public CourseVideoContract.Model provideCourseVideoListPresenter() {
    // provideModel returns its argument, so the result is whatever modelProvider.get() yields; a
    // null there surfaces as a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor; it does not touch modelProvider, so no model is built until
   * get() runs.
   */
  public static StudentCourseVideoListPresenterFactory create(
      StudentCourseVideoListModule module,
      Provider<StudentCourseVideoListModel> modelProvider) {
    return new StudentCourseVideoListPresenterFactory(module, modelProvider);
  }
}
