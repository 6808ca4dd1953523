/*
 * Supplies the contract-typed ContactsIM model. It pulls the concrete ContactsIMModel from its
 * provider and routes it through ContactsIMModule.provideModel, which hands it back as is.
 */
package vip.uptime.app.modules.message.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import vip.uptime.c.app.modules.message.contract.ContactsIMContract.ContactsIMModel2;
import vip.uptime.app.modules.message.model.ContactsIMModel;

public final class ContactsIMModelFactory implements Factory<ContactsIMModel2> {
  private final ContactsIMModule module;

  private final Provider<ContactsIMModel> provider;

  public ContactsIMModelFactory(ContactsIMModule module, Provider<ContactsIMModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * The provider is queried on every call. A null from the module throws NullPointerException
   * instead of returning.
   */
  @Override
  public ContactsIMModel2 get() {
    return Preconditions.checkNotNull(module.provideModel(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ContactsIMModelFactory create(ContactsIMModule module, Provider<ContactsIMModel> provider) {
    return new ContactsIMModelFactory(module, provider);
  }
}
