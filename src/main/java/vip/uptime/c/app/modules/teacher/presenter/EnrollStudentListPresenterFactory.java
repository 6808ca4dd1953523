/*
 * Creates EnrollStudentListPresenter objects wired to an ImportStudentContract model and view,
 * both drawn from providers stored at construction.
 */
package vip.uptime.c.app.modules.teacher.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.c.app.modules.teacher.contract.ImportStudentContract;

public final class EnrollStudentListPresenterFactory implements Factory<EnrollStudentListPresenter> {
  private final Provider<ImportStudentContract.ImportStudentModel> modelProvider;

  private final Provider<ImportStudentContract.ImportStudentView> viewProvider;

  /**
   * Keeps the providers as given; a null provider shows up only later, as a NullPointerException
   * when get calls through it.
   */
  public EnrollStudentListPresenterFactory(
      Provider<ImportStudentContract.ImportStudentModel> modelProvider,
      Provider<ImportStudentContract.ImportStudentView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public EnrollStudentListPresenter get() {
    return newPresenter();
  }

  /**
   * Each call asks both providers afresh, model first, and returns a new presenter that this class
   * does not keep.
   */
  public EnrollStudentListPresenter newPresenter() {
    return new EnrollStudentListPresenter(modelProvider.get(), viewProvider.get());
  }

  public static EnrollStudentListPresenterFactory create(
      Provider<ImportStudentContract.ImportStudentModel> modelProvider,
      Provider<ImportStudentContract.ImportStudentView> viewProvider) {
    return new EnrollStudentListPresenterFactory(modelProvider, viewProvider);
  }
}
