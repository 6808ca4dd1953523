/*
 * Builds AddStudentDetailsPresenter instances on request by pulling one model and one view from
 * the two providers it holds. get and newPresenter both construct a fresh presenter, and create is
 * the static entry point for wiring the providers in.
 */
package vip.uptime.c.app.modules.teacher.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.c.app.modules.teacher.contract.StudentDetailContract;

public final class AddStudentDetailsPresenterFactory implements Factory<AddStudentDetailsPresenter> {
  /**
   * Read again for each presenter built; this class caches nothing.
   */
  private final Provider<StudentDetailContract.StudentDetailModel> modelProvider;

  private final Provider<StudentDetailContract.StudentDetailView> viewProvider;

  public AddStudentDetailsPresenterFactory(
      Provider<StudentDetailContract.StudentDetailModel> modelProvider,
      Provider<StudentDetailContract.StudentDetailView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public AddStudentDetailsPresenter get() {
    return newPresenter();
  }

  public AddStudentDetailsPresenter newPresenter() {
    // The model is fetched before the view, because Java evaluates arguments left to right.
    return new AddStudentDetailsPresenter(modelProvider.get(), viewProvider.get());
  }

  public static AddStudentDetailsPresenterFactory create(
      Provider<StudentDetailContract.StudentDetailModel> modelProvider,
      Provider<StudentDetailContract.StudentDetailView> viewProvider) {
    return new AddStudentDetailsPresenterFactory(modelProvider, viewProvider);
  }
}
