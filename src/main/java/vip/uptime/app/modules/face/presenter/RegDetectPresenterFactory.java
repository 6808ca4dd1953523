/*
 * Creates a RegDetectPresenter on each get() from the current model and view providers. It reads
 * the model first and then the view, matching the order of the presenter constructor's parameters.
 * Both providers are fixed at construction.
 */
package vip.uptime.app.modules.face.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;
import vip.uptime.c.app.modules.face.contract.FaceSaveContract;

public final class RegDetectPresenterFactory implements Factory<RegDetectPresenter> {
  private final Provider<FaceSaveContract.Model> modelProvider;

  private final Provider<FaceSaveContract.View2> viewProvider;

  public RegDetectPresenterFactory(Provider<FaceSaveContract.Model> modelProvider,
      Provider<FaceSaveContract.View2> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public RegDetectPresenter get() {
    // Each call yields a new presenter instance; this factory keeps no cached presenter.
    return new RegDetectPresenter(modelProvider.get(), viewProvider.get());
  }

  public static RegDetectPresenterFactory create(Provider<FaceSaveContract.Model> modelProvider,
      Provider<FaceSaveContract.View2> viewProvider) {
    return new RegDetectPresenterFactory(modelProvider, viewProvider);
  }
}
