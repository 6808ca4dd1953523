/*
 * Supplies the group-list view by reading it from the ContactsIMGroupListModule it wraps.
 */
package vip.uptime.app.modules.message.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import vip.uptime.c.app.modules.message.contract.ContactsIMGroupListContract.ContactsIMGroupListView;

public final class ContactsIMGroupListViewFactory implements Factory<ContactsIMGroupListView> {
  private final ContactsIMGroupListModule module;

  public ContactsIMGroupListViewFactory(ContactsIMGroupListModule module) {
    this.module = module;
  }

  /**
   * Returns the view the module was constructed with. If that was null, checkNotNull throws
   * NullPointerException here rather than when the module was built.
   */
  @Override
  public ContactsIMGroupListView get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ContactsIMGroupListViewFactory create(ContactsIMGroupListModule module) {
    return new ContactsIMGroupListViewFactory(module);
  }
}
