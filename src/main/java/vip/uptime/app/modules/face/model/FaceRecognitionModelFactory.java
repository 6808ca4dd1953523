/*
 * Builds a new FaceRecognitionModel on every get(), taking its repository manager from the
 * supplied provider; no instance is cached in this class.
 */
package vip.uptime.app.modules.face.model;

import dagger.internal.Factory;
import javax.inject.Provider;
import vip.uptime.core.integration.IRepositoryManager;

public final class FaceRecognitionModelFactory implements Factory<FaceRecognitionModel> {
  private final Provider<IRepositoryManager> repositoryProvider;

  public FaceRecognitionModelFactory(Provider<IRepositoryManager> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FaceRecognitionModel get() {
    return new FaceRecognitionModel(repositoryProvider.get());
  }

  public static FaceRecognitionModelFactory create(
      Provider<IRepositoryManager> repositoryProvider) {
    return new FaceRecognitionModelFactory(repositoryProvider);
  }
}
