/*
 * Builds ContactsIMModel instances for injection, reading the repository manager from its
 * provider.
 */
package vip.uptime.app.modules.message.model;

import dagger.internal.Factory;
import javax.inject.Provider;
import vip.uptime.core.integration.IRepositoryManager;

public final class ContactsIMModelFactory implements Factory<ContactsIMModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ContactsIMModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Every call constructs a fresh model with the manager the provider gives at that time; nothing
   * is cached here.
   */
  @Override
  public ContactsIMModel get() {
    return new ContactsIMModel(repositoryManagerProvider.get());
  }

  public static ContactsIMModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ContactsIMModelFactory(repositoryManagerProvider);
  }
}
