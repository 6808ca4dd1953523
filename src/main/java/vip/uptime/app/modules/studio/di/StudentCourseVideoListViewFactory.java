/*
 * Returns the CourseVideoContract.View2 held by a StudentCourseVideoListModule. get() delegates to
 * provideView(), which hands back the view given to the module's constructor, and a null view
 * raises NullPointerException.
 */
package vip.uptime.app.modules.studio.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import vip.uptime.c.app.modules.studio.contract.CourseVideoContract;

public final class StudentCourseVideoListViewFactory implements Factory<CourseVideoContract.View2> {
  private final StudentCourseVideoListModule module;

  public StudentCourseVideoListViewFactory(StudentCourseVideoListModule module) {
    this.module = module;
  }

  @Override
  public CourseVideoContract.View2 get() {
    return provideCourseVideoListView();
  }

  public CourseVideoContract.View2 provideCourseVideoListView() {
    // Every call yields the same view object, because the module stores one view field and no
    // shown method reassigns it.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StudentCourseVideoListViewFactory create(StudentCourseVideoListModule module) {
    return new StudentCourseVideoListViewFactory(module);
  }
}
