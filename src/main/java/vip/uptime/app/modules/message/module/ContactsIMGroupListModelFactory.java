/*
 * Supplies the contract-typed group-list model. It takes the concrete ContactsIMGroupListModel
 * from its provider and passes it through ContactsIMGroupListModule.provideModel, which returns it
 * unchanged.
 */
package vip.uptime.app.modules.message.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import vip.uptime.c.app.modules.message.contract.ContactsIMGroupListContract.ContactsIMGroupListModel2;
import vip.uptime.app.modules.message.model.ContactsIMGroupListModel;

public final class ContactsIMGroupListModelFactory implements Factory<ContactsIMGroupListModel2> {
  private final ContactsIMGroupListModule module;

  private final Provider<ContactsIMGroupListModel> provider;

  public ContactsIMGroupListModelFactory(ContactsIMGroupListModule module, Provider<ContactsIMGroupListModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Each call asks the provider again, so whether instances are reused depends on that provider. A
   * null result throws NullPointerException with the message shown.
   */
  @Override
  public ContactsIMGroupListModel2 get() {
    return Preconditions.checkNotNull(module.provideModel(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ContactsIMGroupListModelFactory create(ContactsIMGroupListModule module, Provider<ContactsIMGroupListModel> provider) {
    return new ContactsIMGroupListModelFactory(module, provider);
  }
}
