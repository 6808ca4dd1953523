/*
 * Builds a MyCommentModel on each request by fetching a MyCommentListModel from the provider and
 * passing it through MyCommentModule.provideModel. A null result is rejected. The factory itself
 * holds only the module and the provider, so any sharing of the model instance comes from the
 * provider.
 */
package vip.uptime.c.app.modules.user.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import vip.uptime.c.app.modules.user.contract.MyCommentContract.MyCommentModel;
import vip.uptime.client.app.modules.user.model.MyCommentListModel;

public final class MyCommentModule_ProvideModelFactory implements Factory<MyCommentModel> {
  private final MyCommentModule module;

  private final Provider<MyCommentListModel> modelProvider;

  public MyCommentModule_ProvideModelFactory(MyCommentModule module,
      Provider<MyCommentListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyCommentModel get() {
    return provideModel();
  }

  public static MyCommentModule_ProvideModelFactory create(MyCommentModule module,
      Provider<MyCommentListModel> modelProvider) {
    return new MyCommentModule_ProvideModelFactory(module, modelProvider);
  }

  public MyCommentModel provideModel() {
    // If the module returns null, a NullPointerException with this message is thrown here.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
