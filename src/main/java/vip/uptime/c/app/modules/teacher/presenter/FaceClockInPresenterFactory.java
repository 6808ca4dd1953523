/*
 * Dagger factory that builds a FaceClockInPresenter from a clock-in course model and view, each
 * obtained through its own provider rather than held directly.
 */
package vip.uptime.c.app.modules.teacher.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;
import vip.uptime.c.app.modules.teacher.contract.ClockInCourseContract;

public final class FaceClockInPresenterFactory implements Factory<FaceClockInPresenter> {
  private final Provider<ClockInCourseContract.ClockInCourseModel> modelProvider;

  private final Provider<ClockInCourseContract.ClockInCourseView> viewProvider;

  public FaceClockInPresenterFactory(
      Provider<ClockInCourseContract.ClockInCourseModel> modelProvider,
      Provider<ClockInCourseContract.ClockInCourseView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public FaceClockInPresenter get() {
    // Both providers are queried on every call and a new presenter is constructed each time;
    // whether model and view instances repeat depends on how the providers are scoped.
    return new FaceClockInPresenter(modelProvider.get(), viewProvider.get());
  }

  public static FaceClockInPresenterFactory create(
      Provider<ClockInCourseContract.ClockInCourseModel> modelProvider,
      Provider<ClockInCourseContract.ClockInCourseView> viewProvider) {
    return new FaceClockInPresenterFactory(modelProvider, viewProvider);
  }
}
