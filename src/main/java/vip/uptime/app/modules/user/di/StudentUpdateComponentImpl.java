/*
 * Wires the student profile update presenter into its activity. The builder holds the update
 * module and the app component, and build rejects it unless both are present. The constructor
 * links providers in dependency order without creating the model, view or presenter. The first
 * inject builds the presenter from the contract model and the shared view. The contract model
 * comes from the concrete model, which gets the repository manager from the app component. Later
 * injects on the same component return the same memoized instances.
 */
package vip.uptime.app.modules.user.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import vip.uptime.app.modules.user.presenter.StudentUpdatePresenter;
import vip.uptime.app.modules.user.presenter.StudentUpdatePresenterFactory;
import vip.uptime.c.app.modules.user.contract.UpdateUserContract;
import vip.uptime.c.app.modules.user.di.ProvideSharedViewFactory;
import vip.uptime.c.app.modules.user.di.StudentUpdateModelFactory;
import vip.uptime.c.app.modules.user.di.StudentUpdateModule;
import vip.uptime.c.app.modules.user.ui.activity.StudentUpdateActivity;
import vip.uptime.client.app.modules.user.model.StudentUpdateModel;
import vip.uptime.core.base.BaseToolbarActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.IRepositoryManager;

/**
 * Builds the student profile update graph: repository manager, then model, view and presenter, each
 * memoized once per component.
 */
public final class StudentUpdateComponentImpl {
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Concrete profile model, created once; the contract-typed provider below wraps it.
   */
  private Provider<StudentUpdateModel> studentUpdateModelProvider;

  private Provider<UpdateUserContract.UpdateUserModel> modelProvider;

  private Provider<UpdateUserContract.UpdateUserView> viewProvider;

  /**
   * Memoized presenter; its first get triggers creation of the model and view.
   */
  private Provider<StudentUpdatePresenter> presenterProvider;

  private StudentUpdateComponentImpl(Builder builder) {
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
    // Stores the app component without calling it until a get reaches this provider.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    // Written fully qualified because the simple name StudentUpdateModelFactory already refers to
    // the module's provider factory imported above; this one builds the concrete model.
    this.studentUpdateModelProvider =
        DoubleCheck.provider(vip.uptime.client.app.modules.user.model.StudentUpdateModelFactory.create(repositoryManagerProvider));
    this.modelProvider =
        DoubleCheck.provider(StudentUpdateModelFactory.create(builder.studentUpdateModule, studentUpdateModelProvider));
    this.viewProvider =
        DoubleCheck.provider(ProvideSharedViewFactory.create(builder.studentUpdateModule));
    this.presenterProvider =
        DoubleCheck.provider(StudentUpdatePresenterFactory.create(modelProvider, viewProvider));
  }

  /**
   * Call only after build. The first call triggers the chain, so a null repository manager or
   * module result throws NullPointerException here.
   */
  public void inject(StudentUpdateActivity activity) {
    injectStudentUpdateActivity(activity);
  }

  private StudentUpdateActivity injectStudentUpdateActivity(StudentUpdateActivity instance) {
    // Injects through the base toolbar activity's injector; repeated calls on one component pass
    // the same presenter.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private StudentUpdateModule studentUpdateModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; a missing one fails here rather than at first use inside a
     * provider.
     */
    public StudentUpdateComponentImpl build() {
      if (studentUpdateModule == null) {
        throw new IllegalStateException(StudentUpdateModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new StudentUpdateComponentImpl(this);
    }

    public Builder studentUpdateModule(StudentUpdateModule studentUpdateModule) {
      // Null throws NullPointerException at once; never setting the module is reported by build as
      // IllegalStateException.
      this.studentUpdateModule = Preconditions.checkNotNull(studentUpdateModule);
      return this;
    }

    /**
     * Saves the app component and rejects null immediately; it must be set before build.
     */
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
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
