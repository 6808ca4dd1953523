/*
 * Supplies TeacherHomeworkScoreModel to Dagger, making a new one on every get() call from the
 * repository manager returned by the provider.
 */
package vip.uptime.c.app.modules.teacher.model;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.core.integration.IRepositoryManager;

public final class TeacherHomeworkScoreModelFactory implements Factory<TeacherHomeworkScoreModel> {
  private final Provider<IRepositoryManager> provider;

  public TeacherHomeworkScoreModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  @Override
  public TeacherHomeworkScoreModel get() {
    // The model receives only this manager, so all three of its requests go through the same
    // manager.
    return new TeacherHomeworkScoreModel(provider.get());
  }

  public static TeacherHomeworkScoreModelFactory create(Provider<IRepositoryManager> provider) {
    return new TeacherHomeworkScoreModelFactory(provider);
  }
}
