/*
 * Hands Dagger a new FaceClockInModel per request, built from the repository manager that the
 * stored provider returns.
 */
package vip.uptime.c.app.modules.teacher.model;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.core.integration.IRepositoryManager;

public final class FaceClockInModelFactory implements Factory<FaceClockInModel> {
  private final Provider<IRepositoryManager> provider;

  public FaceClockInModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  @Override
  public FaceClockInModel get() {
    // Whatever the provider returns is passed straight to the model constructor with no checks.
    return new FaceClockInModel(provider.get());
  }

  public static FaceClockInModelFactory create(Provider<IRepositoryManager> provider) {
    return new FaceClockInModelFactory(provider);
  }
}
