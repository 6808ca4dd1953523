/*
 * Assembles the objects behind TeacherCourseHourActivity and injects its presenter through the
 * TeacherCourseHourActivityComponent interface. The Builder's setters are named module and
 * initialize: module takes the TeacherCourseHourModule and initialize takes the AppComponent.
 * build rejects the call unless both have been set. The component's own private initialize wires
 * the chain from the repository manager through the concrete model, the contract model and the
 * view to the presenter. Every link except the repository manager is memoized per component.
 */
package vip.uptime.c.app.modules.teacher.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import vip.uptime.app.modules.teacher.di.providers.TeacherCourseHourModule;
import vip.uptime.app.modules.teacher.di.providers.TeacherCourseHourModuleProvideModelFactory;
import vip.uptime.app.modules.teacher.di.providers.TeacherCourseHourModuleProvideViewFactory;
import vip.uptime.c.app.modules.teacher.contract.TeacherCourseHourContract;
import vip.uptime.c.app.modules.teacher.di.TeacherCourseHourActivityComponent;
import vip.uptime.c.app.modules.teacher.model.TeacherCourseHourModel;
import vip.uptime.c.app.modules.teacher.model.TeacherCourseHourModelFactory;
import vip.uptime.c.app.modules.teacher.presenter.TeacherCourseHourPresenter;
import vip.uptime.c.app.modules.teacher.presenter.TeacherCourseHourPresenterFactory;
import vip.uptime.c.app.modules.teacher.ui.activity.TeacherCourseHourActivity;
import vip.uptime.core.base.BaseToolbarActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.IRepositoryManager;

/**
 * Builds the course hour graph: repository manager, then model, view and presenter, each
 * memoized once per component.
 */
public final class DaggerTeacherCourseHourComponentImpl implements TeacherCourseHourActivityComponent {
  /**
   * This provider is uncached, so it calls the app component on each get.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * This is the concrete course hour model, created from the repository manager on the first get
   * and then reused.
   */
  private Provider<TeacherCourseHourModel> teacherCourseHourModelProvider;

  /**
   * The module exposes the concrete model through the ITeacherCourseHourModel contract interface,
   * which is what the presenter factory receives.
   */
  private Provider<TeacherCourseHourContract.ITeacherCourseHourModel> modelProvider;

  /**
   * The view is supplied by the module alone.
   */
  private Provider<TeacherCourseHourContract.TeacherCourseHourView> viewProvider;

  private Provider<TeacherCourseHourPresenter> presenterProvider;

  private DaggerTeacherCourseHourComponentImpl(Builder builder) {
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
    // No object is built here. DoubleCheck defers creation to the first get, which comes from
    // injection.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.teacherCourseHourModelProvider =
        DoubleCheck.provider(TeacherCourseHourModelFactory.create(repositoryManagerProvider));
    this.modelProvider =
        DoubleCheck.provider(TeacherCourseHourModuleProvideModelFactory.create(builder.teacherCourseHourModule, teacherCourseHourModelProvider));
    this.viewProvider =
        DoubleCheck.provider(TeacherCourseHourModuleProvideViewFactory.create(builder.teacherCourseHourModule));
    this.presenterProvider =
        DoubleCheck.provider(TeacherCourseHourPresenterFactory.create(modelProvider, viewProvider));
  }

  /**
   * This implements the interface's only method; later calls on the same component reuse the
   * cached presenter.
   */
  @Override
  public void inject(TeacherCourseHourActivity activity) {
    injectTeacherCourseHourActivity(activity);
  }

  private TeacherCourseHourActivity injectTeacherCourseHourActivity(TeacherCourseHourActivity instance) {
    // This first presenter get drives the whole chain, so errors from the model or view appear
    // during injection.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private TeacherCourseHourModule teacherCourseHourModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; a missing one fails here rather than at first use inside a
     * provider.
     */
    public TeacherCourseHourActivityComponent build() {
      // The module is checked before the app component, so with both unset the error names the
      // module.
      if (teacherCourseHourModule == null) {
        throw new IllegalStateException(TeacherCourseHourModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The component is returned as the interface type, so callers reach only inject.
      return new DaggerTeacherCourseHourComponentImpl(this);
    }

    /**
     * A null argument throws NullPointerException at once. A later call overwrites the module kept
     * for build.
     */
    public Builder module(TeacherCourseHourModule teacherCourseHourModule) {
      this.teacherCourseHourModule = Preconditions.checkNotNull(teacherCourseHourModule);
      return this;
    }

    /**
     * Despite sharing its name with the component's private initialize, this only stores the app
     * component and wires nothing. A null argument throws immediately.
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
     * build has already checked the app component for null before constructing this provider.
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
