/*
 * Constructs EnrollStudentDetailsPresenter instances from an EnrollDetailContract model and view
 * supplied by two providers. get and newPresenter do the same work, and create wraps the
 * constructor.
 */
package vip.uptime.c.app.modules.teacher.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.c.app.modules.teacher.contract.EnrollDetailContract;

public final class EnrollStudentDetailsPresenterFactory implements Factory<EnrollStudentDetailsPresenter> {
  /**
   * Final and set once; read only when a presenter is built.
   */
  private final Provider<EnrollDetailContract.EnrollDetailModel> modelProvider;

  private final Provider<EnrollDetailContract.EnrollDetailView> viewProvider;

  public EnrollStudentDetailsPresenterFactory(
      Provider<EnrollDetailContract.EnrollDetailModel> modelProvider,
      Provider<EnrollDetailContract.EnrollDetailView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public EnrollStudentDetailsPresenter get() {
    return newPresenter();
  }

  public EnrollStudentDetailsPresenter newPresenter() {
    // Reads the model provider, then the view provider, and passes both to a new presenter;
    // repeated calls give separate presenters.
    return new EnrollStudentDetailsPresenter(modelProvider.get(), viewProvider.get());
  }

  public static EnrollStudentDetailsPresenterFactory create(
      Provider<EnrollDetailContract.EnrollDetailModel> modelProvider,
      Provider<EnrollDetailContract.EnrollDetailView> viewProvider) {
    return new EnrollStudentDetailsPresenterFactory(modelProvider, viewProvider);
  }
}
