/*
 * Dagger factory that builds a new SysMessageModel on every get() call, passing it the repository
 * manager the provider returns at that moment; create simply wraps the constructor.
 */
package vip.uptime.app.modules.message.model;

import dagger.internal.Factory;
import javax.inject.Provider;
import vip.uptime.core.integration.IRepositoryManager;

public final  class SysMessageModelFactory implements Factory<SysMessageModel> {
  private final Provider<IRepositoryManager> provider;

  public SysMessageModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  @Override
  public SysMessageModel get() {
    return new SysMessageModel(provider.get());
  }

  public static SysMessageModelFactory create(Provider<IRepositoryManager> provider) {
    return new SysMessageModelFactory(provider);
  }
}
