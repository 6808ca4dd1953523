/*
 * Dagger factory producing a TeacherWalletPresenter from the teacher wallet model and view, which
 * it holds as providers until a presenter is requested.
 */
package vip.uptime.c.app.modules.teacher.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;
import vip.uptime.c.app.modules.teacher.contract.TeacherWalletContract;

public final class TeacherWalletPresenterFactory implements Factory<TeacherWalletPresenter> {
  private final Provider<TeacherWalletContract.ITeacherWalletModel> modelProvider;

  private final Provider<TeacherWalletContract.TeacherWalletView> viewProvider;

  public TeacherWalletPresenterFactory(
      Provider<TeacherWalletContract.ITeacherWalletModel> modelProvider,
      Provider<TeacherWalletContract.TeacherWalletView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public TeacherWalletPresenter get() {
    // A new presenter is built per call from whatever the two providers return at that moment,
    // model first and view second.
    return new TeacherWalletPresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static shortcut to the constructor.
   */
  public static TeacherWalletPresenterFactory create(
      Provider<TeacherWalletContract.ITeacherWalletModel> modelProvider,
      Provider<TeacherWalletContract.TeacherWalletView> viewProvider) {
    return new TeacherWalletPresenterFactory(modelProvider, viewProvider);
  }
}
