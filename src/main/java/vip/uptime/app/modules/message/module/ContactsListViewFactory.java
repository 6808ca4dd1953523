/*
 * Supplies the contacts-list view by reading it from the ContactsListModule it wraps.
 */
package vip.uptime.app.modules.message.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import vip.uptime.c.app.modules.message.contract.ContactsContract.ContactsListView;

public final class ContactsListViewFactory implements Factory<ContactsListView> {
  private final ContactsListModule module;

  public ContactsListViewFactory(ContactsListModule module) {
    this.module = module;
  }

  /**
   * Returns the module's stored view. If the module was built with null, this throws
   * NullPointerException.
   */
  @Override
  public ContactsListView get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ContactsListViewFactory create(ContactsListModule module) {
    return new ContactsListViewFactory(module);
  }
}
