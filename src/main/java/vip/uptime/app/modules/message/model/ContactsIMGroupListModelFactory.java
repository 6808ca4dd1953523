/*
 * Builds ContactsIMGroupListModel instances for dependency injection from a provider of the
 * repository manager.
 */
package vip.uptime.app.modules.message.model;

import dagger.internal.Factory;
import javax.inject.Provider;
import vip.uptime.core.integration.IRepositoryManager;

public final class ContactsIMGroupListModelFactory implements Factory<ContactsIMGroupListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ContactsIMGroupListModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Each call makes a new model and asks the provider for a manager at that moment, so this
   * factory keeps no instance of its own.
   */
  @Override
  public ContactsIMGroupListModel get() {
    return new ContactsIMGroupListModel(repositoryManagerProvider.get());
  }

  /**
   * Static form of the constructor with the same result.
   */
  public static ContactsIMGroupListModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ContactsIMGroupListModelFactory(repositoryManagerProvider);
  }
}
