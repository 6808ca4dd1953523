/*
 * Builds TeacherCourseHourModel objects for Dagger around the repository manager yielded by the
 * held provider.
 */
package vip.uptime.c.app.modules.teacher.model;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.core.integration.IRepositoryManager;

public final class TeacherCourseHourModelFactory implements Factory<TeacherCourseHourModel> {
  private final Provider<IRepositoryManager> provider;

  public TeacherCourseHourModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  @Override
  public TeacherCourseHourModel get() {
    // The provider is called on every request, so a model from an earlier get() call is never
    // reused.
    return new TeacherCourseHourModel(provider.get());
  }

  public static TeacherCourseHourModelFactory create(Provider<IRepositoryManager> provider) {
    return new TeacherCourseHourModelFactory(provider);
  }
}
