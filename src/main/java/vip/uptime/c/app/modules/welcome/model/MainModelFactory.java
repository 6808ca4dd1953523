/*
 * Creates a new MainModel on every get, using the repository manager from the given provider; the
 * component wraps this factory so only the first instance is used.
 */
package vip.uptime.c.app.modules.welcome.model;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.core.integration.IRepositoryManager;

public final class MainModelFactory implements Factory<MainModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public MainModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public MainModel get() {
    return newInstance();
  }

  public MainModel newInstance() {
    // Calls repositoryManagerProvider.get() each time, so the repository manager is fetched once
    // per new model.
    return new MainModel(repositoryManagerProvider.get());
  }

  public static MainModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new MainModelFactory(repositoryManagerProvider);
  }
}
