/*
 * Supplies the contract-typed student-list model. It pulls the concrete ContactsIMStudentListModel
 * from its provider and passes it through ContactsIMStudentListModule.provideModel, which returns
 * it unchanged.
 */
package vip.uptime.app.modules.message.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import vip.uptime.c.app.modules.message.contract.ContactsIMStudentListContract.ContactsIMStudentListModel2;
import vip.uptime.app.modules.message.model.ContactsIMStudentListModel;

public final class ContactsIMStudentListModelFactory implements Factory<ContactsIMStudentListModel2> {
  private final ContactsIMStudentListModule module;

  private final Provider<ContactsIMStudentListModel> provider;

  public ContactsIMStudentListModelFactory(ContactsIMStudentListModule module, Provider<ContactsIMStudentListModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Every call asks the provider anew, so instance reuse rests with that provider. A null result
   * throws NullPointerException with the message given.
   */
  @Override
  public ContactsIMStudentListModel2 get() {
    return Preconditions.checkNotNull(module.provideModel(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ContactsIMStudentListModelFactory create(ContactsIMStudentListModule module, Provider<ContactsIMStudentListModel> provider) {
    return new ContactsIMStudentListModelFactory(module, provider);
  }
}
