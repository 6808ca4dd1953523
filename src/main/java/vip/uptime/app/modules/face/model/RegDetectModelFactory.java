/*
 * Creates a new RegDetectModel on every get() from the repository manager its provider returns;
 * create is a static shortcut to the constructor.
 */
package vip.uptime.app.modules.face.model;

import dagger.internal.Factory;
import javax.inject.Provider;
import vip.uptime.core.integration.IRepositoryManager;

public final class RegDetectModelFactory implements Factory<RegDetectModel> {
  private final Provider<IRepositoryManager> repositoryProvider;

  public RegDetectModelFactory(Provider<IRepositoryManager> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RegDetectModel get() {
    return new RegDetectModel(repositoryProvider.get());
  }

  public static RegDetectModelFactory create(Provider<IRepositoryManager> repositoryProvider) {
    return new RegDetectModelFactory(repositoryProvider);
  }
}
