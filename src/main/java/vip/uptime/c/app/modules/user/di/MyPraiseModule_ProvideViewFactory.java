/*
 * Returns the MyPraiseView held by a MyPraiseModule. Both get() and provideView() read it from the
 * module each time and fail instead of returning null.
 */
package vip.uptime.c.app.modules.user.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import vip.uptime.c.app.modules.user.contract.MyPraiseContract;

public final class MyPraiseModule_ProvideViewFactory implements Factory<MyPraiseContract.MyPraiseView> {
  private final MyPraiseModule module;

  public MyPraiseModule_ProvideViewFactory(MyPraiseModule module) {
    this.module = module;
  }

  @Override
  public MyPraiseContract.MyPraiseView get() {
    return provideView();
  }

  public static MyPraiseModule_ProvideViewFactory create(MyPraiseModule module) {
    return new MyPraiseModule_ProvideViewFactory(module);
  }

  public MyPraiseContract.MyPraiseView provideView() {
    // Throws a NullPointerException if the module was given a null view.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
