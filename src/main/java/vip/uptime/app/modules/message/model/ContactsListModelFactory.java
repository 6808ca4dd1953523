/*
 * Builds ContactsListModel instances for injection, reading the repository manager from its
 * provider.
 */
package vip.uptime.app.modules.message.model;

import dagger.internal.Factory;
import javax.inject.Provider;
import vip.uptime.core.integration.IRepositoryManager;

public final class ContactsListModelFactory implements Factory<ContactsListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ContactsListModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Returns a new model on each call, with no caching in the factory.
   */
  @Override
  public ContactsListModel get() {
    return new ContactsListModel(repositoryManagerProvider.get());
  }

  public static ContactsListModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ContactsListModelFactory(repositoryManagerProvider);
  }
}
