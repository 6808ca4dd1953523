/*
 * Builds a MainPresenter from the Model and View providers, creating a new presenter on every get;
 * the component caches the result, so MainActivity receives one instance.
 */
package vip.uptime.c.app.modules.welcome.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.c.app.modules.welcome.contract.MainContract;

public final class MainPresenterFactory implements Factory<MainPresenter> {
  private final Provider<MainContract.Model> modelProvider;

  private final Provider<MainContract.View2> viewProvider;

  public MainPresenterFactory(
      Provider<MainContract.Model> modelProvider, Provider<MainContract.View2> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public MainPresenter get() {
    return newInstance();
  }

  public MainPresenter newInstance() {
    // Each call pulls the model and view from their providers. The component caches those
    // providers, so even repeated presenters would share one model and one view.
    return new MainPresenter(modelProvider.get(), viewProvider.get());
  }

  public static MainPresenterFactory create(
      Provider<MainContract.Model> modelProvider, Provider<MainContract.View2> viewProvider) {
    return new MainPresenterFactory(modelProvider, viewProvider);
  }
}
