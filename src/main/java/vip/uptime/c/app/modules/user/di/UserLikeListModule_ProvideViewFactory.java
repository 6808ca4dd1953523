/*
 * Supplies the UserLikeView stored in a UserLikeListModule. Each get() reads the view from the
 * module and throws instead of returning null.
 */
package vip.uptime.c.app.modules.user.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import vip.uptime.c.app.modules.user.contract.UserLikeContract.UserLikeView;

public final class UserLikeListModule_ProvideViewFactory implements Factory<UserLikeView> {
  private final UserLikeListModule module;

  public UserLikeListModule_ProvideViewFactory(UserLikeListModule module) {
    this.module = module;
  }

  @Override
  public UserLikeView get() {
    return provideView();
  }

  public static UserLikeListModule_ProvideViewFactory create(UserLikeListModule module) {
    return new UserLikeListModule_ProvideViewFactory(module);
  }

  public UserLikeView provideView() {
    // Throws a NullPointerException when the module was built with a null view.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
