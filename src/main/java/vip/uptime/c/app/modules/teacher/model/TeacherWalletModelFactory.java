/*
 * Provides TeacherWalletModel instances to Dagger, each built around the repository manager
 * obtained from the stored provider.
 */
package vip.uptime.c.app.modules.teacher.model;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.core.integration.IRepositoryManager;

public final class TeacherWalletModelFactory implements Factory<TeacherWalletModel> {
  private final Provider<IRepositoryManager> provider;

  public TeacherWalletModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  @Override
  public TeacherWalletModel get() {
    // A new model is made on every call, and nothing here caches or checks the manager.
    return new TeacherWalletModel(provider.get());
  }

  public static TeacherWalletModelFactory create(Provider<IRepositoryManager> provider) {
    return new TeacherWalletModelFactory(provider);
  }
}
