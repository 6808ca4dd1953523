/*
 * Makes EnrollPresenter objects for the Factory interface, pairing one EnrollContract model with
 * one view from the stored providers each time get is called.
 */
package vip.uptime.c.app.modules.teacher.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.c.app.modules.teacher.contract.EnrollContract;

public final class EnrollPresenterFactory implements Factory<EnrollPresenter> {
  private final Provider<EnrollContract.EnrollModel> modelProvider;

  private final Provider<EnrollContract.EnrollView> viewProvider;

  public EnrollPresenterFactory(
      Provider<EnrollContract.EnrollModel> modelProvider,
      Provider<EnrollContract.EnrollView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public EnrollPresenter get() {
    return newPresenter();
  }

  public EnrollPresenter newPresenter() {
    // Nothing is cached, so each call returns a new presenter.
    return new EnrollPresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Equivalent to the constructor; it only stores the providers and reads neither.
   */
  public static EnrollPresenterFactory create(
      Provider<EnrollContract.EnrollModel> modelProvider,
      Provider<EnrollContract.EnrollView> viewProvider) {
    return new EnrollPresenterFactory(modelProvider, viewProvider);
  }
}
