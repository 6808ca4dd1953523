/*
 * Supplies the course screen's CourseContract.Model on demand. Each get() asks modelProvider for a
 * CourseModel, passes it through CourseModule.provideModel and returns the result after a null
 * check. The module and provider are fixed at construction and reused on every call, so whether
 * callers share one model depends only on how modelProvider scopes it.
 */
package vip.uptime.app.modules.studio.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import vip.uptime.c.app.modules.studio.contract.CourseContract;
import vip.uptime.c.app.modules.studio.model.CourseModel;

public final class CourseInteractorFactory implements Factory<CourseContract.Model> {
  private final CourseModule module;

  private final Provider<CourseModel> modelProvider;

  public CourseInteractorFactory(CourseModule module, Provider<CourseModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CourseContract.Model get() {
    return provideCourseInteractor();
  }

  public CourseContract.Model provideCourseInteractor() {
    // A null from the module becomes a NullPointerException carrying the message below, so null is
    // never handed on to the caller.
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CourseInteractorFactory create(
      CourseModule module, Provider<CourseModel> modelProvider) {
    return new CourseInteractorFactory(module, modelProvider);
  }
}
