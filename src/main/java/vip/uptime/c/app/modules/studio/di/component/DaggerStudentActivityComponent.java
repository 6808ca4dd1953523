/*
 * Wires the student list screen: the builder collects the app component and the student module,
 * initialize chains providers from the repository manager through the model and view to the
 * presenter, and inject hands that presenter to StudentActivity. The call order is builder(), both
 * setters, build(), then inject(activity). Providers are created during build, but DoubleCheck
 * makes nothing until the first get, which inject triggers.
 */
package vip.uptime.c.app.modules.studio.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import vip.uptime.app.modules.studio.di.StudentComponentFactory;
import vip.uptime.app.modules.studio.di.StudentModule;
import vip.uptime.app.modules.studio.di.StudentProviderFactory;
import vip.uptime.app.modules.studio.presenter.StudentPresenter;
import vip.uptime.app.modules.studio.presenter.StudentPresenterFactory;
import vip.uptime.c.app.modules.studio.contract.StudentListContract;
import vip.uptime.c.app.modules.studio.model.StudentModel;
import vip.uptime.c.app.modules.studio.model.StudentModelFactory;
import vip.uptime.c.app.modules.studio.ui.activity.StudentActivity;
import vip.uptime.core.base.BaseToolbarActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.IRepositoryManager;

/**
 * Builds the student list graph: repository manager, then model, view and presenter, each memoized
 * once per component.
 */
public final class DaggerStudentActivityComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<StudentModel> studentModelProvider;

  /**
   * The contract-typed model the presenter consumes, made by the module from the concrete
   * StudentModel above.
   */
  private Provider<StudentListContract.Model> modelProvider;

  /**
   * Needs only the module, so in initialize it just has to come before presenterProvider.
   */
  private Provider<StudentListContract.View2> viewProvider;

  /**
   * Memoized, so every inject on the same component gives its activity the same presenter
   * instance.
   */
  private Provider<StudentPresenter> presenterProvider;

  private DaggerStudentActivityComponent(Builder builder) {
    // All wiring runs in the constructor, so a built component is ready for inject with no further
    // calls.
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
    // Reads the app component only on get, so initialize does no work against it yet.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.studentModelProvider =
        DoubleCheck.provider(StudentModelFactory.create(repositoryManagerProvider));
    this.modelProvider =
        DoubleCheck.provider(StudentProviderFactory.create(builder.studentModule, studentModelProvider));
    this.viewProvider = DoubleCheck.provider(StudentComponentFactory.create(builder.studentModule));
    this.presenterProvider =
        DoubleCheck.provider(StudentPresenterFactory.create(modelProvider, viewProvider));
  }

  public void inject(StudentActivity activity) {
    injectStudentActivity(activity);
  }

  private StudentActivity injectStudentActivity(StudentActivity instance) {
    // Writes the presenter into the field the base toolbar activity declares; later injects from
    // this component reuse the same memoized presenter.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private StudentModule studentModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; a missing one fails here rather than at first use inside a
     * provider.
     */
    public DaggerStudentActivityComponent build() {
      if (studentModule == null) {
        throw new IllegalStateException(StudentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStudentActivityComponent(this);
    }

    public Builder module(StudentModule studentModule) {
      // checkNotNull throws NullPointerException at once, so build's IllegalStateException is left
      // for a setter that was never called.
      this.studentModule = Preconditions.checkNotNull(studentModule);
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
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
