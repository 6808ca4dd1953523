package vip.uptime.c.app.modules.teacher.model;

import dagger.internal.Factory;
import javax.inject.Provider;

import vip.uptime.core.integration.IRepositoryManager;

/**
 * Dagger factory; each get() creates a separate list model.
 */
public final class TeacherHomeworkListModelFactory implements Factory<TeacherHomeworkListModel> {
  private final Provider<IRepositoryManager> provider;

  public TeacherHomeworkListModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  @Override
  public TeacherHomeworkListModel get() {
    // Provider is called for every instance, so nothing is shared here.
    return new TeacherHomeworkListModel(provider.get());
  }

  public static TeacherHomeworkListModelFactory create(Provider<IRepositoryManager> provider) {
    return new TeacherHomeworkListModelFactory(provider);
  }
}
