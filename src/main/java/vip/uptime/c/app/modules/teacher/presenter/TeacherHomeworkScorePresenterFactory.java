/*
 * Dagger factory creating a TeacherHomeworkScorePresenter bound to the homework-review contract's
 * model and view, each taken from a provider when requested.
 */
package vip.uptime.c.app.modules.teacher.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;
import vip.uptime.c.app.modules.teacher.contract.HomeworkReviewContract;

public final class TeacherHomeworkScorePresenterFactory implements Factory<TeacherHomeworkScorePresenter> {
  private final Provider<HomeworkReviewContract.HomeworkReviewModel> modelProvider;

  private final Provider<HomeworkReviewContract.HomeworkReviewView> viewProvider;

  public TeacherHomeworkScorePresenterFactory(
      Provider<HomeworkReviewContract.HomeworkReviewModel> modelProvider,
      Provider<HomeworkReviewContract.HomeworkReviewView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public TeacherHomeworkScorePresenter get() {
    // On every get() the model is fetched first, then the view, and a newly constructed presenter
    // is returned; nothing is memoized here.
    return new TeacherHomeworkScorePresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static factory method that only passes both providers to the constructor.
   */
  public static TeacherHomeworkScorePresenterFactory create(
      Provider<HomeworkReviewContract.HomeworkReviewModel> modelProvider,
      Provider<HomeworkReviewContract.HomeworkReviewView> viewProvider) {
    return new TeacherHomeworkScorePresenterFactory(modelProvider, viewProvider);
  }
}
