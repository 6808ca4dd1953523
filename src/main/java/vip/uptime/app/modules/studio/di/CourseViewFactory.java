/*
 * Supplies CourseContract.View2 by calling provideComponent() on the CourseModule given at
 * construction, once per get(), and turns a null result into a NullPointerException. The module is
 * the only input, so create(module) is all the setup it needs.
 */
package vip.uptime.app.modules.studio.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import vip.uptime.c.app.modules.studio.contract.CourseContract;

public final class CourseViewFactory implements Factory<CourseContract.View2> {
  private final CourseModule module;

  public CourseViewFactory(CourseModule module) {
    this.module = module;
  }

  @Override
  public CourseContract.View2 get() {
    return provideCourseView();
  }

  public CourseContract.View2 provideCourseView() {
    return Preconditions.checkNotNull(
        module.provideComponent(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CourseViewFactory create(CourseModule module) {
    return new CourseViewFactory(module);
  }
}
