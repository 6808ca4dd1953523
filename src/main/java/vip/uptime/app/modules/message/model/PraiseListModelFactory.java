/*
 * Dagger factory that builds a new PraiseListModel on every get() call, passing it the repository
 * manager the provider returns at that moment; create simply wraps the constructor.
 */
package vip.uptime.app.modules.message.model;

import dagger.internal.Factory;
import javax.inject.Provider;
import vip.uptime.core.integration.IRepositoryManager;

public final  class PraiseListModelFactory implements Factory<PraiseListModel> {
  private final Provider<IRepositoryManager> provider;

  public PraiseListModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  @Override
  public PraiseListModel get() {
    return new PraiseListModel(provider.get());
  }

  public static PraiseListModelFactory create(Provider<IRepositoryManager> provider) {
    return new PraiseListModelFactory(provider);
  }
}
