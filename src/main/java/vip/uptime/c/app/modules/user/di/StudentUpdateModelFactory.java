/*
 * Produces the UpdateUserModel binding: each get() takes a StudentUpdateModel from the provider
 * and routes it through StudentUpdateModule.provideModel, which returns it unchanged. It throws
 * NullPointerException if the result is null.
 */
package vip.uptime.c.app.modules.user.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import vip.uptime.c.app.modules.user.contract.UpdateUserContract;
import vip.uptime.client.app.modules.user.model.StudentUpdateModel;

public final class StudentUpdateModelFactory implements Factory<UpdateUserContract.UpdateUserModel> {
  private final StudentUpdateModule module;

  /**
   * Queried on every get(), so instance reuse follows the provider's own binding, not this
   * factory.
   */
  private final Provider<StudentUpdateModel> modelProvider;

  public StudentUpdateModelFactory(
      StudentUpdateModule module, Provider<StudentUpdateModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UpdateUserContract.UpdateUserModel get() {
    return provideModel();
  }

  public UpdateUserContract.UpdateUserModel provideModel() {
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StudentUpdateModelFactory create(
      StudentUpdateModule module, Provider<StudentUpdateModel> modelProvider) {
    return new StudentUpdateModelFactory(module, modelProvider);
  }
}
