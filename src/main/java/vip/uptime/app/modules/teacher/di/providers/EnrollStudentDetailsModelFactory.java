/*
 * Supplies EnrollDetailContract.EnrollDetailModel by getting an EnrollStudentDetailsModel from
 * modelProvider and passing it to EnrollStudentDetailsModule.provideModel, then checking that the
 * result is non-null. Only provideModel of that module is called here, so the module's
 * RxPermissions binding is never touched by this class.
 */
package vip.uptime.app.modules.teacher.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import vip.uptime.c.app.modules.teacher.contract.EnrollDetailContract;
import vip.uptime.c.app.modules.teacher.model.EnrollStudentDetailsModel;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EnrollStudentDetailsModelFactory implements Factory<EnrollDetailContract.EnrollDetailModel> {
  private final EnrollStudentDetailsModule module;

  private final Provider<EnrollStudentDetailsModel> modelProvider;

  public EnrollStudentDetailsModelFactory(EnrollStudentDetailsModule module,
      Provider<EnrollStudentDetailsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public EnrollDetailContract.EnrollDetailModel get() {
    // Throws NullPointerException with this message if provideModel returns null; a fresh provider
    // lookup runs on each call.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EnrollStudentDetailsModelFactory create(
      EnrollStudentDetailsModule module, Provider<EnrollStudentDetailsModel> modelProvider) {
    return new EnrollStudentDetailsModelFactory(module, modelProvider);
  }
}
