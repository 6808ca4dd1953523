/*
 * Provides ClockInSelectQueryPresenter instances, each built from a MobileClockInContract model
 * and view pulled from providers given to the constructor or to create.
 */
package vip.uptime.c.app.modules.teacher.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.c.app.modules.teacher.contract.MobileClockInContract;

public final class ClockInSelectQueryPresenterFactory implements Factory<ClockInSelectQueryPresenter> {
  private final Provider<MobileClockInContract.MobileClockInModel> modelProvider;

  private final Provider<MobileClockInContract.MobileClockInView> viewProvider;

  public ClockInSelectQueryPresenterFactory(
      Provider<MobileClockInContract.MobileClockInModel> modelProvider,
      Provider<MobileClockInContract.MobileClockInView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * Runs newPresenter, so each lookup through the Factory interface yields a distinct presenter
   * object.
   */
  @Override
  public ClockInSelectQueryPresenter get() {
    return newPresenter();
  }

  public ClockInSelectQueryPresenter newPresenter() {
    // Both providers are asked on every build, model before view, and their values go straight to
    // the presenter's constructor unchecked.
    return new ClockInSelectQueryPresenter(modelProvider.get(), viewProvider.get());
  }

  public static ClockInSelectQueryPresenterFactory create(
      Provider<MobileClockInContract.MobileClockInModel> modelProvider,
      Provider<MobileClockInContract.MobileClockInView> viewProvider) {
    return new ClockInSelectQueryPresenterFactory(modelProvider, viewProvider);
  }
}
