/*
 * Returns the UserHomeView held by a UserHomeModule. It is read from the module on every get() and
 * a null is rejected.
 */
package vip.uptime.c.app.modules.user.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import vip.uptime.c.app.modules.user.contract.UserHomeContract.UserHomeView;

public final class UserHomeModule_ProvideViewFactory implements Factory<UserHomeView> {
  private final UserHomeModule module;

  public UserHomeModule_ProvideViewFactory(UserHomeModule module) {
    this.module = module;
  }

  @Override
  public UserHomeView get() {
    return provideView();
  }

  public static UserHomeModule_ProvideViewFactory create(UserHomeModule module) {
    return new UserHomeModule_ProvideViewFactory(module);
  }

  public UserHomeView provideView() {
    // A module constructed with a null view makes this throw.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
