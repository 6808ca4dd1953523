/*
 * Supplies the MyCommentView stored in a MyCommentModule. Each get() reads the module's view and
 * throws rather than return null.
 */
package vip.uptime.c.app.modules.user.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import vip.uptime.c.app.modules.user.contract.MyCommentContract.MyCommentView;

public final class MyCommentModule_ProvideViewFactory implements Factory<MyCommentView> {
  private final MyCommentModule module;

  public MyCommentModule_ProvideViewFactory(MyCommentModule module) {
    this.module = module;
  }

  @Override
  public MyCommentView get() {
    return provideView();
  }

  public static MyCommentModule_ProvideViewFactory create(MyCommentModule module) {
    return new MyCommentModule_ProvideViewFactory(module);
  }

  public MyCommentView provideView() {
    // A module built with a null view causes a NullPointerException here.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
