/*
 * Yields a TimetableModel2 for each request. It asks the TeacherUserModel provider for an
 * instance, lets TeacherUserModule.provideModel pass it back as the contract type and refuses
 * null. Because nothing is stored, repeated get() calls repeat the lookup.
 */
package vip.uptime.c.app.modules.user.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import vip.uptime.c.app.modules.user.contract.TimetableContract.TimetableModel2;
import vip.uptime.client.app.modules.user.model.TeacherUserModel;

public final class TeacherUserModule_ProvideModelFactory implements Factory<TimetableModel2> {
  private final TeacherUserModule module;

  private final Provider<TeacherUserModel> modelProvider;

  public TeacherUserModule_ProvideModelFactory(TeacherUserModule module,
      Provider<TeacherUserModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TimetableModel2 get() {
    return provideModel();
  }

  public static TeacherUserModule_ProvideModelFactory create(TeacherUserModule module,
      Provider<TeacherUserModel> modelProvider) {
    return new TeacherUserModule_ProvideModelFactory(module, modelProvider);
  }

  public TimetableModel2 provideModel() {
    // Null from the module throws a NullPointerException with this message, so an absent model
    // fails at injection time.
    return Preconditions.checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
