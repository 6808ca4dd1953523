/*
 * Supplies TimetablePresenter objects from providers of the TimetableMonthContract model and view.
 * Each get or createPresenter call reads both providers and builds a new presenter with them.
 */
package vip.uptime.app.modules.studio.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.c.app.modules.studio.contract.TimetableMonthContract;

public final class TimetablePresenterFactory implements Factory {
  private final Provider<TimetableMonthContract.Model> modelProvider;
  
  private final Provider<TimetableMonthContract.View2> viewProvider;

  /**
   * Factory is raw, so get is typed Object while always returning a TimetablePresenter.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  public TimetablePresenterFactory(Provider<TimetableMonthContract.Model> modelProvider, Provider<TimetableMonthContract.View2> viewProvider) {
    
    
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  public TimetablePresenter createPresenter() {
    return new TimetablePresenter(modelProvider.get(), viewProvider.get());
  }

  public static TimetablePresenterFactory create(Provider<TimetableMonthContract.Model> modelProvider, Provider<TimetableMonthContract.View2> viewProvider) {
    return new TimetablePresenterFactory(modelProvider, viewProvider);
  }
}
