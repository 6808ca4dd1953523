/*
 * Supplies a FeedbackModel2 on demand. Each get() pulls a FeedbackModel from the stored provider,
 * passes it through FeedbackModule.provideModel and refuses a null result. The factory keeps no
 * cached instance, so whether callers share one model depends entirely on the provider.
 */
package vip.uptime.c.app.modules.user.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import vip.uptime.c.app.modules.user.contract.FeedbackContract;
import vip.uptime.client.app.modules.user.model.FeedbackModel;

public final class FeedbackModule_ProvideModelFactory implements Factory<FeedbackContract.FeedbackModel2> {
  private final FeedbackModule module;

  private final Provider<FeedbackModel> modelProvider;

  public FeedbackModule_ProvideModelFactory(FeedbackModule module,
      Provider<FeedbackModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FeedbackContract.FeedbackModel2 get() {
    return provideModel();
  }

  public static FeedbackModule_ProvideModelFactory create(FeedbackModule module,
      Provider<FeedbackModel> modelProvider) {
    return new FeedbackModule_ProvideModelFactory(module, modelProvider);
  }

  public FeedbackContract.FeedbackModel2 provideModel() {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of letting null reach the consumer.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
