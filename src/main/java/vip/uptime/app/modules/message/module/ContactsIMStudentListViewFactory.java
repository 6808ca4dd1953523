/*
 * Supplies the student-list view by reading it from the ContactsIMStudentListModule it wraps.
 */
package vip.uptime.app.modules.message.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import vip.uptime.c.app.modules.message.contract.ContactsIMStudentListContract.ContactsIMStudentListView;

public final class ContactsIMStudentListViewFactory implements Factory<ContactsIMStudentListView> {
  private final ContactsIMStudentListModule module;

  public ContactsIMStudentListViewFactory(ContactsIMStudentListModule module) {
    this.module = module;
  }

  /**
   * Returns the view the module was constructed with. If that was null, checkNotNull throws
   * NullPointerException at this point instead of at module construction.
   */
  @Override
  public ContactsIMStudentListView get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ContactsIMStudentListViewFactory create(ContactsIMStudentListModule module) {
    return new ContactsIMStudentListViewFactory(module);
  }
}
