/*
 * Stores the two providers given at construction and does all its work in get(). Nothing is cached
 * here, so any scoping of the model or view comes from the providers passed in.
 */
package vip.uptime.c.app.modules.teacher.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.c.app.modules.teacher.contract.ClockInTodayContract;

/**
 * Dagger factory making a new ClockInTodayPresenter from its model and view providers each time.
 */
public final class ClockInTodayPresenterFactory implements Factory<ClockInTodayPresenter> {
  private final Provider<ClockInTodayContract.ClockInTodayModel> modelProvider;

  private final Provider<ClockInTodayContract.ClockInTodayView> viewProvider;

  public ClockInTodayPresenterFactory(
      Provider<ClockInTodayContract.ClockInTodayModel> modelProvider,
      Provider<ClockInTodayContract.ClockInTodayView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ClockInTodayPresenter get() {
    // The model goes first, then the view, matching the presenter constructor's parameter order;
    // both providers are asked again on every call.
    return new ClockInTodayPresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static creator equivalent to the constructor, in the form that component code calls.
   */
  public static ClockInTodayPresenterFactory create(
      Provider<ClockInTodayContract.ClockInTodayModel> modelProvider,
      Provider<ClockInTodayContract.ClockInTodayView> viewProvider) {
    return new ClockInTodayPresenterFactory(modelProvider, viewProvider);
  }
}
