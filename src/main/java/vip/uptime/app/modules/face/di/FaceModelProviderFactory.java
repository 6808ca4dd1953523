/*
 * Supplies the FaceContract.Model binding. Each get() pulls a FaceRecognitionModel from its
 * provider, passes it through FaceRecognitionModule.provideModel and returns the result. The
 * module and provider are fixed at construction.
 */
package vip.uptime.app.modules.face.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import vip.uptime.c.app.modules.face.contract.FaceContract;
import vip.uptime.app.modules.face.model.FaceRecognitionModel;

public final class FaceModelProviderFactory implements Factory<FaceContract.Model> {
  private final FaceRecognitionModule module;

  private final Provider<FaceRecognitionModel> modelProvider;

  public FaceModelProviderFactory(FaceRecognitionModule module,
      Provider<FaceRecognitionModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FaceContract.Model get() {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if
    // provideModel returns null, so callers never receive null.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FaceModelProviderFactory create(FaceRecognitionModule module,
      Provider<FaceRecognitionModel> modelProvider) {
    return new FaceModelProviderFactory(module, modelProvider);
  }
}
