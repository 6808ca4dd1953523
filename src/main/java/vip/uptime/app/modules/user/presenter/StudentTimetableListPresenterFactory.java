/*
 * Dagger factory for StudentTimetableListPresenter, which is fed by the MyTaocanContract model and
 * view rather than a timetable contract. Each get() builds a new presenter from the two providers;
 * create only calls the constructor.
 */
package vip.uptime.app.modules.user.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;
import vip.uptime.c.app.modules.user.contract.MyTaocanContract;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StudentTimetableListPresenterFactory implements Factory<StudentTimetableListPresenter> {
  private final Provider<MyTaocanContract.MyTaocanModel> modelProvider;

  private final Provider<MyTaocanContract.MyTaocanView> viewProvider;

  public StudentTimetableListPresenterFactory(
      Provider<MyTaocanContract.MyTaocanModel> modelProvider,
      Provider<MyTaocanContract.MyTaocanView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public StudentTimetableListPresenter get() {
    // Fresh values come from both providers on each call, model first, and nothing is kept, so
    // every call returns a separate presenter.
    return new StudentTimetableListPresenter(modelProvider.get(), viewProvider.get());
  }

  public static StudentTimetableListPresenterFactory create(
      Provider<MyTaocanContract.MyTaocanModel> modelProvider,
      Provider<MyTaocanContract.MyTaocanView> viewProvider) {
    return new StudentTimetableListPresenterFactory(modelProvider, viewProvider);
  }
}
