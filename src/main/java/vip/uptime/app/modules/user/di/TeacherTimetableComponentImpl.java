/*
 * Wires the user home screen's dependencies by hand, in the shape Dagger generates. Builder
 * collects the module and the app component, build() checks them, and initialize chains the
 * providers from repository manager to model, contract model, view and presenter. Nothing is
 * created while wiring; the first inject(activity) pulls the chain through
 * presenterProvider.get(). The memoizing wrappers make one component hold a single model, view and
 * presenter, shared by every activity it injects.
 */
package vip.uptime.app.modules.user.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import vip.uptime.app.modules.user.presenter.TeacherUserPresenter;
import vip.uptime.app.modules.user.presenter.TeacherUserPresenterFactory;
import vip.uptime.c.app.modules.user.contract.TimetableContract;
import vip.uptime.c.app.modules.user.di.TeacherUserModule;
import vip.uptime.c.app.modules.user.di.TeacherUserModule_ProvideModelFactory;
import vip.uptime.c.app.modules.user.di.TeacherUserModule_ProvideViewFactory;
import vip.uptime.c.app.modules.user.ui.activity.TeacherTimetableActivity;
import vip.uptime.client.app.modules.user.model.TeacherUserModel;
import vip.uptime.client.app.modules.user.model.TeacherUserModelFactory;
import vip.uptime.core.base.BaseToolbarActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.IRepositoryManager;

/**
 * Builds the teacher timetable graph: repository manager, then model, view and presenter, each
 * memoized once per component.
 */
public final class TeacherTimetableComponentImpl {
  /**
   * Not memoized, so each get goes back to the app component; in this class only the teacher user
   * model provider consumes it.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * DoubleCheck memoizes with double-checked locking, so the wrapped factory runs at most once per
   * component even if several threads ask at the same time.
   */
  private Provider<TeacherUserModel> teacherUserModelProvider;

  private Provider<TimetableContract.TimetableModel2> modelProvider;

  private Provider<TimetableContract.TimetableView> viewProvider;

  /**
   * Memoized, so repeated inject calls on one component hand out the same presenter instance.
   */
  private Provider<TeacherUserPresenter> presenterProvider;

  private TeacherTimetableComponentImpl(Builder builder) {
    // The only caller is Builder.build(), which has already rejected a missing module or app
    // component, so initialize never sees a null input.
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
    this.teacherUserModelProvider =
        DoubleCheck.provider(TeacherUserModelFactory.create(repositoryManagerProvider));
    this.modelProvider =
        DoubleCheck.provider(TeacherUserModule_ProvideModelFactory.create(builder.teacherUserModule, teacherUserModelProvider));
    this.viewProvider =
        DoubleCheck.provider(TeacherUserModule_ProvideViewFactory.create(builder.teacherUserModule));
    this.presenterProvider =
        DoubleCheck.provider(TeacherUserPresenterFactory.create(modelProvider, viewProvider));
  }

  /**
   * Call only after build(); the presenter and its dependencies are created on the first call, and
   * later calls on the same component reuse them.
   */
  public void inject(TeacherTimetableActivity activity) {
    injectTeacherTimetableActivity(activity);
  }

  private TeacherTimetableActivity injectTeacherTimetableActivity(TeacherTimetableActivity instance) {
    // Sets the activity's presenter field through the base toolbar activity's injector; it is the
    // only member injected here.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private TeacherUserModule teacherUserModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; a missing one fails here rather than at first use inside a
     * provider.
     */
    public TeacherTimetableComponentImpl build() {
      if (teacherUserModule == null) {
        // The message carries the canonical class name, so a builder that never got the module
        // fails with "vip.uptime.c.app.modules.user.di.TeacherUserModule must be set".
        throw new IllegalStateException(TeacherUserModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new TeacherTimetableComponentImpl(this);
    }

    public Builder teacherUserModule(TeacherUserModule teacherUserModule) {
      // A null argument fails here with a NullPointerException, while never calling this setter
      // fails later in build() with an IllegalStateException.
      this.teacherUserModule = Preconditions.checkNotNull(teacherUserModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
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

    RepositoryManagerProvider(AppComponent appComponent) {
      // Only stores the component; repositoryManager() is not called until get.
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
