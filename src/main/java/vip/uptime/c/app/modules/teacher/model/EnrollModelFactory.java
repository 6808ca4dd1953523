/*
 * Creates EnrollModel instances for Dagger, each constructed around the repository manager
 * obtained from the held provider.
 */
package vip.uptime.c.app.modules.teacher.model;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.core.integration.IRepositoryManager;

public final class EnrollModelFactory implements Factory<EnrollModel> {
  private final Provider<IRepositoryManager> provider;

  public EnrollModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  @Override
  public EnrollModel get() {
    // A model is built on every call, so any reuse of a single instance depends on the component's
    // scoping.
    return new EnrollModel(provider.get());
  }

  public static EnrollModelFactory create(Provider<IRepositoryManager> provider) {
    return new EnrollModelFactory(provider);
  }
}
