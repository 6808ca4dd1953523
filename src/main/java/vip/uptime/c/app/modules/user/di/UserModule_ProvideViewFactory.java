/*
 * Returns the BaseView held by a UserModule, read from the module on every get() and rejected if
 * null.
 */
package vip.uptime.c.app.modules.user.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import vip.uptime.c.app.modules.user.contract.BaseContract.BaseView;

public final class UserModule_ProvideViewFactory implements Factory<BaseView> {
  private final UserModule module;

  public UserModule_ProvideViewFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public BaseView get() {
    return provideView();
  }

  public static UserModule_ProvideViewFactory create(UserModule module) {
    return new UserModule_ProvideViewFactory(module);
  }

  public BaseView provideView() {
    // Throws a NullPointerException if the module holds a null view.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
