/*
 * Adapts DynamicDetailsModule.provideModel into a provider. Each get takes a
 * DynamicDetailsAddModel from the upstream provider, passes it through the module and returns it
 * as a CommentModel. It keeps no instance itself, so the component wraps it to memoize.
 */
package vip.uptime.app.modules.circleoffriends.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import vip.uptime.app.modules.circleoffriends.model.DynamicDetailsAddModel;
import vip.uptime.c.app.modules.circleoffriends.contract.CommentContract;

public final class DynamicDetailsModule_ProvideModelFactory implements Factory<CommentContract.CommentModel> {
  private final DynamicDetailsModule module;

  private final Provider<DynamicDetailsAddModel> modelProvider;

  public DynamicDetailsModule_ProvideModelFactory(
      DynamicDetailsModule module, Provider<DynamicDetailsAddModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CommentContract.CommentModel get() {
    // A null from the module turns into a NullPointerException with this message, so callers never
    // see null.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DynamicDetailsModule_ProvideModelFactory create(
      DynamicDetailsModule module, Provider<DynamicDetailsAddModel> modelProvider) {
    return new DynamicDetailsModule_ProvideModelFactory(module, modelProvider);
  }
}
