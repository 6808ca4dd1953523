/*
 * Builds ContactsIMStudentListModel instances for injection from a repository manager provider.
 */
package vip.uptime.app.modules.message.model;

import dagger.internal.Factory;
import javax.inject.Provider;
import vip.uptime.core.integration.IRepositoryManager;

public final class ContactsIMStudentListModelFactory
    implements Factory<ContactsIMStudentListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ContactsIMStudentListModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Makes a new model on every call and reads the provider each time, so two calls can yield
   * models holding different managers if the provider changes.
   */
  @Override
  public ContactsIMStudentListModel get() {
    return new ContactsIMStudentListModel(repositoryManagerProvider.get());
  }

  /**
   * Static form of the constructor with the same result.
   */
  public static ContactsIMStudentListModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ContactsIMStudentListModelFactory(repositoryManagerProvider);
  }
}
