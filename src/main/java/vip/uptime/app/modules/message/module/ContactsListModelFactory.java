/*
 * Supplies the contract-typed contacts-list model. It pulls the concrete ContactsListModel from
 * its provider and routes it through ContactsListModule.provideModel, which returns it as is.
 */
package vip.uptime.app.modules.message.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import vip.uptime.c.app.modules.message.contract.ContactsContract.ContactsListModel2;
import vip.uptime.app.modules.message.model.ContactsListModel;

public final class ContactsListModelFactory implements Factory<ContactsListModel2> {
  private final ContactsListModule module;

  private final Provider<ContactsListModel> provider;

  public ContactsListModelFactory(ContactsListModule module, Provider<ContactsListModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * The provider is queried on each call, and a null from the module throws NullPointerException
   * rather than returning.
   */
  @Override
  public ContactsListModel2 get() {
    return Preconditions.checkNotNull(module.provideModel(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ContactsListModelFactory create(ContactsListModule module, Provider<ContactsListModel> provider) {
    return new ContactsListModelFactory(module, provider);
  }
}
