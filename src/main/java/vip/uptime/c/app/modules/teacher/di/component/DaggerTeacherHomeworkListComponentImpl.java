/*
 * Assembles the objects behind TeacherHomeworkListActivity and injects its presenter through the
 * TeacherHomeworkListActivityComponent interface. The Builder takes the TeacherHomeworkListModule
 * through module and the AppComponent through initialize, and build requires both. The component's
 * private initialize wires one chain: repository manager, concrete model, the module's
 * HomeworkVideoContract model and view, then the presenter. Each wrapped provider creates its
 * object on its first get and returns that object for every later get on the same component.
 */
package vip.uptime.c.app.modules.teacher.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import vip.uptime.app.modules.teacher.di.providers.TeacherHomeworkListModule;
import vip.uptime.app.modules.teacher.di.providers.TeacherHomeworkListModuleProvideModelFactory;
import vip.uptime.app.modules.teacher.di.providers.TeacherHomeworkListModuleProvideViewFactory;
import vip.uptime.c.app.modules.teacher.contract.HomeworkVideoContract;
import vip.uptime.c.app.modules.teacher.di.TeacherHomeworkListActivityComponent;
import vip.uptime.c.app.modules.teacher.model.TeacherHomeworkListModel;
import vip.uptime.c.app.modules.teacher.model.TeacherHomeworkListModelFactory;
import vip.uptime.c.app.modules.teacher.presenter.TeacherHomeworkListPresenter;
import vip.uptime.c.app.modules.teacher.presenter.TeacherHomeworkListPresenterFactory;
import vip.uptime.c.app.modules.teacher.ui.activity.TeacherHomeworkListActivity;
import vip.uptime.core.base.BaseToolbarActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.IRepositoryManager;

/**
 * Builds the homework list graph: repository manager, then model, view and presenter, each
 * memoized once per component.
 */
public final class DaggerTeacherHomeworkListComponentImpl implements TeacherHomeworkListActivityComponent {
  /**
   * This provider is not wrapped, so the app component is asked on every get.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * This is the concrete homework list model, built from the repository manager and cached.
   */
  private Provider<TeacherHomeworkListModel> teacherHomeworkListModelProvider;

  /**
   * The homework list is typed by HomeworkVideoContract. The module adapts the concrete model to
   * that interface for the presenter.
   */
  private Provider<HomeworkVideoContract.HomeworkVideoModel> modelProvider;

  /**
   * The view depends on the module only.
   */
  private Provider<HomeworkVideoContract.HomeworkVideoView> viewProvider;

  private Provider<TeacherHomeworkListPresenter> presenterProvider;

  private DaggerTeacherHomeworkListComponentImpl(Builder builder) {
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
    // Wiring creates nothing. Objects appear on the first get, which injection triggers through
    // the presenter.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.teacherHomeworkListModelProvider =
        DoubleCheck.provider(TeacherHomeworkListModelFactory.create(repositoryManagerProvider));
    this.modelProvider =
        DoubleCheck.provider(TeacherHomeworkListModuleProvideModelFactory.create(builder.teacherHomeworkListModule, teacherHomeworkListModelProvider));
    this.viewProvider =
        DoubleCheck.provider(TeacherHomeworkListModuleProvideViewFactory.create(builder.teacherHomeworkListModule));
    this.presenterProvider =
        DoubleCheck.provider(TeacherHomeworkListPresenterFactory.create(modelProvider, viewProvider));
  }

  /**
   * This implements the interface's only method. Two activities injected by one component share
   * one presenter.
   */
  @Override
  public void inject(TeacherHomeworkListActivity activity) {
    injectTeacherHomeworkListActivity(activity);
  }

  private TeacherHomeworkListActivity injectTeacherHomeworkListActivity(TeacherHomeworkListActivity instance) {
    // This is the first get on the chain, so a failure building the model, view or repository
    // manager shows up here.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private TeacherHomeworkListModule teacherHomeworkListModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; a missing one fails here rather than at first use inside a
     * provider.
     */
    public TeacherHomeworkListActivityComponent build() {
      // The module is checked first, so when neither input is set the error names the module.
      if (teacherHomeworkListModule == null) {
        throw new IllegalStateException(TeacherHomeworkListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The component is returned as TeacherHomeworkListActivityComponent, so only inject is
      // visible to callers.
      return new DaggerTeacherHomeworkListComponentImpl(this);
    }

    public Builder module(TeacherHomeworkListModule teacherHomeworkListModule) {
      // A null argument throws NullPointerException immediately; the last module set is the one
      // build uses.
      this.teacherHomeworkListModule = Preconditions.checkNotNull(teacherHomeworkListModule);
      return this;
    }

    /**
     * This builder method shares only its name with the component's initialize. It just records
     * the app component, rejecting null at once.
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
    private final AppComponent appComponent;

    /**
     * The app component reaches this constructor only after build has confirmed it is non-null.
     */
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
