/*
 * Produces ClockInHistoryPresenter instances for the Factory interface by drawing a model and a
 * view from providers held since construction.
 */
package vip.uptime.c.app.modules.teacher.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.c.app.modules.teacher.contract.ClockInHistoryContract;

public final class ClockInHistoryPresenterFactory implements Factory<ClockInHistoryPresenter> {
  private final Provider<ClockInHistoryContract.ClockInHistoryModel> modelProvider;

  private final Provider<ClockInHistoryContract.ClockInHistoryView> viewProvider;

  /**
   * The providers are only stored here; they are first read when get or newPresenter runs.
   */
  public ClockInHistoryPresenterFactory(
      Provider<ClockInHistoryContract.ClockInHistoryModel> modelProvider,
      Provider<ClockInHistoryContract.ClockInHistoryView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ClockInHistoryPresenter get() {
    return newPresenter();
  }

  public ClockInHistoryPresenter newPresenter() {
    return new ClockInHistoryPresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static shortcut that calls the constructor with the same two providers, giving the same result
   * as new.
   */
  public static ClockInHistoryPresenterFactory create(
      Provider<ClockInHistoryContract.ClockInHistoryModel> modelProvider,
      Provider<ClockInHistoryContract.ClockInHistoryView> viewProvider) {
    return new ClockInHistoryPresenterFactory(modelProvider, viewProvider);
  }
}
