/*
 * Supplies the feedback view held by a FeedbackModule. Both get() and provideView() read it from
 * the module on every call and throw instead of returning null.
 */
package vip.uptime.c.app.modules.user.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import vip.uptime.c.app.modules.user.contract.FeedbackContract;

public final class FeedbackModule_ProvideViewFactory implements Factory<FeedbackContract.FeedbackView> {
  private final FeedbackModule module;

  public FeedbackModule_ProvideViewFactory(FeedbackModule module) {
    this.module = module;
  }

  @Override
  public FeedbackContract.FeedbackView get() {
    return provideView();
  }

  public static FeedbackModule_ProvideViewFactory create(FeedbackModule module) {
    return new FeedbackModule_ProvideViewFactory(module);
  }

  public FeedbackContract.FeedbackView provideView() {
    // A module constructed with a null view makes this throw a NullPointerException.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
