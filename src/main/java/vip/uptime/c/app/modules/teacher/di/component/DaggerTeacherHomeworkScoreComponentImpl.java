/*
 * Wires up TeacherHomeworkScoreActivity with Dagger's DoubleCheck and Preconditions. A Builder
 * collects a TeacherHomeworkScoreModule and an AppComponent, and build checks that both are
 * present before constructing the component. The constructor then lays out a chain of providers.
 * The AppComponent's repository manager feeds the TeacherHomeworkScoreModel factory, and the
 * module turns that model into the contract's model. The module also supplies the view, and the
 * presenter factory takes both. inject then hands the presenter to the activity through
 * TeacherHomeworkScorePresenterInjector.
 */
package vip.uptime.c.app.modules.teacher.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import vip.uptime.app.modules.teacher.di.providers.TeacherHomeworkScoreModule;
import vip.uptime.app.modules.teacher.di.providers.TeacherHomeworkScoreModuleProvideModelFactory;
import vip.uptime.app.modules.teacher.di.providers.TeacherHomeworkScoreModuleProvideViewFactory;
import vip.uptime.c.app.modules.teacher.contract.HomeworkReviewContract;
import vip.uptime.c.app.modules.teacher.model.TeacherHomeworkScoreModel;
import vip.uptime.c.app.modules.teacher.model.TeacherHomeworkScoreModelFactory;
import vip.uptime.c.app.modules.teacher.presenter.TeacherHomeworkScorePresenter;
import vip.uptime.c.app.modules.teacher.presenter.TeacherHomeworkScorePresenterFactory;
import vip.uptime.c.app.modules.teacher.ui.activity.TeacherHomeworkScoreActivity;
import vip.uptime.c.app.modules.teacher.ui.activity.TeacherHomeworkScorePresenterInjector;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.IRepositoryManager;

/**
 * Builds the homework review graph: repository manager, then model, view and presenter, each
 * memoized once per component.
 */
public final class DaggerTeacherHomeworkScoreComponentImpl {
  /**
   * This is the one provider not wrapped in DoubleCheck, so it asks the app component again on
   * each get instead of keeping its first answer.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<TeacherHomeworkScoreModel> teacherHomeworkScoreModelProvider;

  private Provider<HomeworkReviewContract.HomeworkReviewModel> modelProvider;

  private Provider<HomeworkReviewContract.HomeworkReviewView> viewProvider;

  /**
   * Memoized, so every inject through one component instance receives the same presenter, while a
   * second component builds its own.
   */
  private Provider<TeacherHomeworkScorePresenter> presenterProvider;

  /**
   * Private, so the only way in is build, which has already rejected a missing module or app
   * component.
   */
  private DaggerTeacherHomeworkScoreComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is built from the ones assigned above it, so moving a line leaves
   * a null dependency.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.teacherHomeworkScoreModelProvider =
        DoubleCheck.provider(TeacherHomeworkScoreModelFactory.create(repositoryManagerProvider));
    this.modelProvider =
        DoubleCheck.provider(TeacherHomeworkScoreModuleProvideModelFactory.create(builder.teacherHomeworkScoreModule, teacherHomeworkScoreModelProvider));
    this.viewProvider =
        DoubleCheck.provider(TeacherHomeworkScoreModuleProvideViewFactory.create(builder.teacherHomeworkScoreModule));
    this.presenterProvider =
        DoubleCheck.provider(TeacherHomeworkScorePresenterFactory.create(modelProvider, viewProvider));
  }

  /**
   * The first call makes presenterProvider create the presenter. Later calls, even for a different
   * activity, pass that same object.
   */
  public void inject(TeacherHomeworkScoreActivity activity) {
    injectTeacherHomeworkScoreActivity(activity);
  }

  private TeacherHomeworkScoreActivity injectTeacherHomeworkScoreActivity(TeacherHomeworkScoreActivity instance) {
    TeacherHomeworkScorePresenterInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Both setters must be called before build, in either order. Calling one twice keeps the last
   * value.
   */
  public static final class Builder {
    private TeacherHomeworkScoreModule teacherHomeworkScoreModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; a missing one fails here rather than at first use inside a
     * provider.
     */
    public DaggerTeacherHomeworkScoreComponentImpl build() {
      if (teacherHomeworkScoreModule == null) {
        throw new IllegalStateException(TeacherHomeworkScoreModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTeacherHomeworkScoreComponentImpl(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException at once on null. So build's own null
     * check fires only when this setter was never called.
     */
    public Builder module(TeacherHomeworkScoreModule teacherHomeworkScoreModule) {
      this.teacherHomeworkScoreModule = Preconditions.checkNotNull(teacherHomeworkScoreModule);
      return this;
    }

    /**
     * Stores the app component only. The provider chain is built later, by the component's private
     * initialize during construction.
     */
    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Asks the app component on every get, and a null repository manager throws instead of reaching
   * the model.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    /**
     * Set once at construction and never null here, because build rejects a missing app component
     * before any provider exists.
     */
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
