/*
 * Supplies AlbumPresenter objects to the injection graph from two providers for AlbumListContract.
 * Each get or createPresenter call asks both providers for a value and passes the model and view
 * to a new presenter.
 */
package vip.uptime.app.modules.studio.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.c.app.modules.studio.contract.AlbumListContract;

public final class AlbumPresenterFactory implements Factory {
  private final Provider<AlbumListContract.Model> modelProvider;
  
  private final Provider<AlbumListContract.View2> viewProvider;

  /**
   * Factory is implemented raw, so get returns Object and callers must cast it to AlbumPresenter.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  public AlbumPresenterFactory(Provider<AlbumListContract.Model> modelProvider, Provider<AlbumListContract.View2> viewProvider) {
    
    
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  public AlbumPresenter createPresenter() {
    return new AlbumPresenter(modelProvider.get(), viewProvider.get());
  }

  public static AlbumPresenterFactory create(Provider<AlbumListContract.Model> modelProvider, Provider<AlbumListContract.View2> viewProvider) {
    return new AlbumPresenterFactory(modelProvider, viewProvider);
  }
}
