/*
 * Dagger factory for TeacherUserPresenter, which takes its model and view from the timetable
 * contract. Each get() builds a new presenter from the two providers; create is only a static form
 * of the constructor.
 */
package vip.uptime.app.modules.user.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;
import vip.uptime.c.app.modules.user.contract.TimetableContract;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TeacherUserPresenterFactory implements Factory<TeacherUserPresenter> {
  private final Provider<TimetableContract.TimetableModel2> modelProvider;

  private final Provider<TimetableContract.TimetableView> viewProvider;

  public TeacherUserPresenterFactory(Provider<TimetableContract.TimetableModel2> modelProvider,
      Provider<TimetableContract.TimetableView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public TeacherUserPresenter get() {
    // Both providers are queried every call, model before view, and the presenter returned is not
    // retained by this factory.
    return new TeacherUserPresenter(modelProvider.get(), viewProvider.get());
  }

  public static TeacherUserPresenterFactory create(
      Provider<TimetableContract.TimetableModel2> modelProvider,
      Provider<TimetableContract.TimetableView> viewProvider) {
    return new TeacherUserPresenterFactory(modelProvider, viewProvider);
  }
}
