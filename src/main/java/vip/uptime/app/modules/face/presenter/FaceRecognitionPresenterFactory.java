/*
 * Creates a FaceRecognitionPresenter on each get() from the current model and view providers. It
 * reads the model first and then the view, matching the order of the presenter constructor's
 * parameters. Both providers are fixed at construction.
 */
package vip.uptime.app.modules.face.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;
import vip.uptime.c.app.modules.face.contract.FaceContract;

public final class FaceRecognitionPresenterFactory implements Factory<FaceRecognitionPresenter> {
  private final Provider<FaceContract.Model> modelProvider;

  private final Provider<FaceContract.View2> viewProvider;

  public FaceRecognitionPresenterFactory(Provider<FaceContract.Model> modelProvider,
      Provider<FaceContract.View2> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public FaceRecognitionPresenter get() {
    // Each call yields a new presenter instance; this factory keeps no cached presenter.
    return new FaceRecognitionPresenter(modelProvider.get(), viewProvider.get());
  }

  public static FaceRecognitionPresenterFactory create(Provider<FaceContract.Model> modelProvider,
      Provider<FaceContract.View2> viewProvider) {
    return new FaceRecognitionPresenterFactory(modelProvider, viewProvider);
  }
}
