/*
 * Returns the HomeworkVideoContract.View2 held by a StudentHomeworkVideoListModule. get()
 * delegates to provideView(), which hands back the view given to the module's constructor, and a
 * null view raises NullPointerException.
 */
package vip.uptime.app.modules.studio.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import vip.uptime.c.app.modules.studio.contract.HomeworkVideoContract;

public final class StudentHomeworkVideoListViewFactory implements Factory<HomeworkVideoContract.View2> {
  private final StudentHomeworkVideoListModule module;

  public StudentHomeworkVideoListViewFactory(StudentHomeworkVideoListModule module) {
    this.module = module;
  }

  @Override
  public HomeworkVideoContract.View2 get() {
    return provideHomeworkVideoListView();
  }

  public HomeworkVideoContract.View2 provideHomeworkVideoListView() {
    // Every call yields the same view object, because the module stores one view field and no
    // shown method reassigns it.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StudentHomeworkVideoListViewFactory create(StudentHomeworkVideoListModule module) {
    return new StudentHomeworkVideoListViewFactory(module);
  }
}
