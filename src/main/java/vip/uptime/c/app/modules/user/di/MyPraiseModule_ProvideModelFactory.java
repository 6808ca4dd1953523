/*
 * Supplies a MyPraiseModel through a fixed path: provider, then MyPraiseModule.provideModel, then
 * a null check. Each get() runs that path again because nothing is cached here, so the provider
 * decides whether repeated calls see the same model object.
 */
package vip.uptime.c.app.modules.user.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import vip.uptime.c.app.modules.user.contract.MyPraiseContract;
import vip.uptime.client.app.modules.user.model.MyPraiseListModel;

public final class MyPraiseModule_ProvideModelFactory implements Factory<MyPraiseContract.MyPraiseModel> {
  private final MyPraiseModule module;

  private final Provider<MyPraiseListModel> modelProvider;

  public MyPraiseModule_ProvideModelFactory(MyPraiseModule module,
      Provider<MyPraiseListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyPraiseContract.MyPraiseModel get() {
    return provideModel();
  }

  public static MyPraiseModule_ProvideModelFactory create(MyPraiseModule module,
      Provider<MyPraiseListModel> modelProvider) {
    return new MyPraiseModule_ProvideModelFactory(module, modelProvider);
  }

  public MyPraiseContract.MyPraiseModel provideModel() {
    // A null result throws a NullPointerException with this message rather than reaching the code
    // that asked for the model.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
