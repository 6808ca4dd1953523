/*
 * Dagger factory for SmsCountryPresenter: it stores the country model provider and the view
 * provider and combines their values into a new presenter on each get(). The static create only
 * calls the constructor.
 */
package vip.uptime.app.modules.user.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;
import vip.uptime.c.app.modules.user.contract.SmsCountryContract;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SmsCountryPresenterFactory implements Factory<SmsCountryPresenter> {
  private final Provider<SmsCountryContract.SmsCountryModel2> modelProvider;

  private final Provider<SmsCountryContract.SmsCountryView> viewProvider;

  public SmsCountryPresenterFactory(
      Provider<SmsCountryContract.SmsCountryModel2> modelProvider,
      Provider<SmsCountryContract.SmsCountryView> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public SmsCountryPresenter get() {
    // Model and view are fetched on each call in constructor order, and nothing is cached, so two
    // calls yield two presenters.
    return new SmsCountryPresenter(modelProvider.get(), viewProvider.get());
  }

  public static SmsCountryPresenterFactory create(
      Provider<SmsCountryContract.SmsCountryModel2> modelProvider,
      Provider<SmsCountryContract.SmsCountryView> viewProvider) {
    return new SmsCountryPresenterFactory(modelProvider, viewProvider);
  }
}
