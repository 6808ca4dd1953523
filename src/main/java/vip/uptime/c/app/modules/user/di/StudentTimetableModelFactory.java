/*
 * Produces the MyTaocanModel binding for the graph: each get() pulls a StudentTimetableListModel
 * from the injected provider and passes it through StudentTimetableModule.provideModel, which
 * returns it unchanged as the contract type. A null result is rejected with NullPointerException.
 */
package vip.uptime.c.app.modules.user.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import vip.uptime.c.app.modules.user.contract.MyTaocanContract;
import vip.uptime.client.app.modules.user.model.StudentTimetableListModel;

public final class StudentTimetableModelFactory implements Factory<MyTaocanContract.MyTaocanModel> {
  private final StudentTimetableModule module;

  /**
   * Source of the concrete model; whether repeated get() calls yield one instance or many depends
   * on how this provider is bound, not on this factory.
   */
  private final Provider<StudentTimetableListModel> modelProvider;

  public StudentTimetableModelFactory(
      StudentTimetableModule module, Provider<StudentTimetableListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyTaocanContract.MyTaocanModel get() {
    return provideModel();
  }

  public MyTaocanContract.MyTaocanModel provideModel() {
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StudentTimetableModelFactory create(
      StudentTimetableModule module, Provider<StudentTimetableListModel> modelProvider) {
    return new StudentTimetableModelFactory(module, modelProvider);
  }
}
