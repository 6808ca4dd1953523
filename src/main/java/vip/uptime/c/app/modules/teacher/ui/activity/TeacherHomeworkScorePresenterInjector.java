/*
 * Dagger members injector that fills TeacherHomeworkScoreActivity's presenter field. The provider
 * passed to the constructor is kept and asked for a presenter on each injectMembers call. The
 * static injectPresenter only does the assignment, so a caller can also supply a presenter
 * directly.
 */
package vip.uptime.c.app.modules.teacher.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import vip.uptime.c.app.modules.teacher.presenter.TeacherHomeworkScorePresenter;

public final class TeacherHomeworkScorePresenterInjector
    implements MembersInjector<TeacherHomeworkScoreActivity> {

  private final Provider<TeacherHomeworkScorePresenter> mPresenterProvider;

  public TeacherHomeworkScorePresenterInjector(Provider<TeacherHomeworkScorePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(TeacherHomeworkScoreActivity instance) {
    injectPresenter(instance, mPresenterProvider.get());
  }

  public static void injectPresenter(TeacherHomeworkScoreActivity instance, TeacherHomeworkScorePresenter presenter) {
    instance.presenter = presenter;
  }
}
