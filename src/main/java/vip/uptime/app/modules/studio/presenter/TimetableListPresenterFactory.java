/*
 * Supplies TimetableListPresenter objects from providers of the TimetableContract model and view.
 * Each get or createPresenter call reads both providers and builds a new presenter with them.
 */
package vip.uptime.app.modules.studio.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.c.app.modules.studio.contract.TimetableContract;

public final class TimetableListPresenterFactory implements Factory {
  private final Provider<TimetableContract.Model> modelProvider;
  
  private final Provider<TimetableContract.View2> viewProvider;

  @Override
  public Object get() {
    return createPresenter();
  }

  public TimetableListPresenterFactory(Provider<TimetableContract.Model> modelProvider, Provider<TimetableContract.View2> viewProvider) {
    
    
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * Both providers are read on each call, in model-then-view order, matching the presenter's
   * constructor.
   */
  public TimetableListPresenter createPresenter() {
    return new TimetableListPresenter(modelProvider.get(), viewProvider.get());
  }

  public static TimetableListPresenterFactory create(Provider<TimetableContract.Model> modelProvider, Provider<TimetableContract.View2> viewProvider) {
    return new TimetableListPresenterFactory(modelProvider, viewProvider);
  }
}
