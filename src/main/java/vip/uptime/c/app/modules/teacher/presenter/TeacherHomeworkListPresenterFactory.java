/*
 * Dagger factory that builds a TeacherHomeworkListPresenter from the homework-video contract's
 * model and view, both supplied as providers.
 */
package vip.uptime.c.app.modules.teacher.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;
import vip.uptime.c.app.modules.teacher.contract.HomeworkVideoContract;

public final class TeacherHomeworkListPresenterFactory implements Factory<TeacherHomeworkListPresenter> {
  private final Provider<HomeworkVideoContract.HomeworkVideoModel> modelProvider;

  private final Provider<HomeworkVideoContract.HomeworkVideoView> viewProvider;

  public TeacherHomeworkListPresenterFactory(
      Provider<HomeworkVideoContract.HomeworkVideoModel> modelProvider,
      Provider<HomeworkVideoContract.HomeworkVideoView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public TeacherHomeworkListPresenter get() {
    // Each call resolves the model provider, then the view provider, and returns a new presenter;
    // no presenter instance is kept between calls.
    return new TeacherHomeworkListPresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static helper equivalent to calling the constructor with the same two providers.
   */
  public static TeacherHomeworkListPresenterFactory create(
      Provider<HomeworkVideoContract.HomeworkVideoModel> modelProvider,
      Provider<HomeworkVideoContract.HomeworkVideoView> viewProvider) {
    return new TeacherHomeworkListPresenterFactory(modelProvider, viewProvider);
  }
}
