/*
 * Builds ClockInSelectClassPresenter objects from a ClockInContract model and view. get delegates
 * to newPresenter, which reads both held providers once per call and hands the values to the
 * constructor.
 */
package vip.uptime.c.app.modules.teacher.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.c.app.modules.teacher.contract.ClockInContract;

public final class ClockInSelectClassPresenterFactory implements Factory<ClockInSelectClassPresenter> {
  private final Provider<ClockInContract.ClockInModel> modelProvider;

  private final Provider<ClockInContract.ClockInView> viewProvider;

  public ClockInSelectClassPresenterFactory(
      Provider<ClockInContract.ClockInModel> modelProvider,
      Provider<ClockInContract.ClockInView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ClockInSelectClassPresenter get() {
    return newPresenter();
  }

  /**
   * A fresh presenter comes back on every call, since this class keeps no reference to the ones it
   * made; the view provider is read after the model provider.
   */
  public ClockInSelectClassPresenter newPresenter() {
    return new ClockInSelectClassPresenter(modelProvider.get(), viewProvider.get());
  }

  public static ClockInSelectClassPresenterFactory create(
      Provider<ClockInContract.ClockInModel> modelProvider,
      Provider<ClockInContract.ClockInView> viewProvider) {
    return new ClockInSelectClassPresenterFactory(modelProvider, viewProvider);
  }
}
