/*
 * Creates AddStudentRecordsPresenter objects wired to a StudentListContract model and view taken
 * from two providers. The providers are fixed at construction and read on every get.
 */
package vip.uptime.c.app.modules.teacher.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.c.app.modules.teacher.contract.StudentListContract;

public final class AddStudentRecordsPresenterFactory implements Factory<AddStudentRecordsPresenter> {
  private final Provider<StudentListContract.StudentListModel> modelProvider;

  private final Provider<StudentListContract.StudentListView> viewProvider;

  /**
   * Stores the providers without reading them, so no model or view exists until the first get.
   */
  public AddStudentRecordsPresenterFactory(
      Provider<StudentListContract.StudentListModel> modelProvider,
      Provider<StudentListContract.StudentListView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public AddStudentRecordsPresenter get() {
    return newPresenter();
  }

  public AddStudentRecordsPresenter newPresenter() {
    // Each call builds a new presenter, reading the model first and then the view, by Java's
    // left-to-right argument order.
    return new AddStudentRecordsPresenter(modelProvider.get(), viewProvider.get());
  }

  public static AddStudentRecordsPresenterFactory create(
      Provider<StudentListContract.StudentListModel> modelProvider,
      Provider<StudentListContract.StudentListView> viewProvider) {
    return new AddStudentRecordsPresenterFactory(modelProvider, viewProvider);
  }
}
