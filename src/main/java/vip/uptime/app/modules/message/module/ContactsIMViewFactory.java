/*
 * Supplies the ContactsIM view by reading it from the ContactsIMModule it wraps.
 */
package vip.uptime.app.modules.message.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import vip.uptime.c.app.modules.message.contract.ContactsIMContract.ContactsIMView;

public final class ContactsIMViewFactory implements Factory<ContactsIMView> {
  private final ContactsIMModule module;

  public ContactsIMViewFactory(ContactsIMModule module) {
    this.module = module;
  }

  /**
   * Hands back the module's stored view, and throws NullPointerException if the module was given
   * null.
   */
  @Override
  public ContactsIMView get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ContactsIMViewFactory create(ContactsIMModule module) {
    return new ContactsIMViewFactory(module);
  }
}
