/*
 * Dagger factory producing a TeacherCourseHourPresenter wired to the teacher course-hour model and
 * view, which it receives as providers and resolves lazily.
 */
package vip.uptime.c.app.modules.teacher.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;
import vip.uptime.c.app.modules.teacher.contract.TeacherCourseHourContract;

public final class TeacherCourseHourPresenterFactory implements Factory<TeacherCourseHourPresenter> {
  private final Provider<TeacherCourseHourContract.ITeacherCourseHourModel> modelProvider;

  private final Provider<TeacherCourseHourContract.TeacherCourseHourView> viewProvider;

  public TeacherCourseHourPresenterFactory(
      Provider<TeacherCourseHourContract.ITeacherCourseHourModel> modelProvider,
      Provider<TeacherCourseHourContract.TeacherCourseHourView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public TeacherCourseHourPresenter get() {
    // The model provider is resolved before the view provider, and a fresh presenter is returned
    // per call; this factory caches nothing.
    return new TeacherCourseHourPresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static creation path that only forwards both providers to the constructor.
   */
  public static TeacherCourseHourPresenterFactory create(
      Provider<TeacherCourseHourContract.ITeacherCourseHourModel> modelProvider,
      Provider<TeacherCourseHourContract.TeacherCourseHourView> viewProvider) {
    return new TeacherCourseHourPresenterFactory(modelProvider, viewProvider);
  }
}
