/*
 * Assembles the objects behind AddStudentActivity and gives the activity its presenter. A caller
 * sets an AddStudentModule and an AppComponent on the Builder, calls build, then inject.
 * initialize wires the providers once. The repository manager is fetched from the app component on
 * each request. The model, contract model, view and presenter are each wrapped so that the first
 * get creates the object and later gets reuse it. inject asks only for the presenter, and the rest
 * of the chain is reached through it.
 */
package vip.uptime.c.app.modules.teacher.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import vip.uptime.app.modules.teacher.di.providers.AddStudentModule;
import vip.uptime.app.modules.teacher.di.providers.AddStudentModuleProvideModelFactory;
import vip.uptime.app.modules.teacher.di.providers.AddStudentModuleProvideViewFactory;
import vip.uptime.c.app.modules.teacher.contract.AddStudentContract;
import vip.uptime.c.app.modules.teacher.model.AddStudentModel;
import vip.uptime.c.app.modules.teacher.model.AddStudentModelFactory;
import vip.uptime.c.app.modules.teacher.presenter.AddStudentPresenter;
import vip.uptime.c.app.modules.teacher.presenter.AddStudentPresenterFactory;
import vip.uptime.c.app.modules.teacher.ui.activity.AddStudentActivity;
import vip.uptime.core.base.BaseToolbarActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.IRepositoryManager;

/**
 * Builds the add student graph: repository manager, then model, view and presenter, each
 * memoized once per component.
 */
public final class DaggerAddStudentComponent {
  /**
   * This provider is not wrapped in DoubleCheck and holds no instance of its own, so each get goes
   * back to the app component.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<AddStudentModel> addStudentModelProvider;

  /**
   * This is the contract-typed model that the module supplies from the concrete model provider
   * above; the presenter factory receives this interface, not the concrete class.
   */
  private Provider<AddStudentContract.IAddStudentModel> modelProvider;

  /**
   * The view is built from the module alone, so it does not depend on the repository manager or
   * the model.
   */
  private Provider<AddStudentContract.AddStudentView> viewProvider;

  private Provider<AddStudentPresenter> presenterProvider;

  private DaggerAddStudentComponent(Builder builder) {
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
    // The DoubleCheck wrappers call nothing while they are wired here. Objects are created on the
    // first get, and the first get is the presenter request during injection.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.addStudentModelProvider =
        DoubleCheck.provider(AddStudentModelFactory.create(repositoryManagerProvider));
    this.modelProvider =
        DoubleCheck.provider(AddStudentModuleProvideModelFactory.create(builder.addStudentModule, addStudentModelProvider));
    this.viewProvider =
        DoubleCheck.provider(AddStudentModuleProvideViewFactory.create(builder.addStudentModule));
    this.presenterProvider =
        DoubleCheck.provider(AddStudentPresenterFactory.create(modelProvider, viewProvider));
  }

  /**
   * If one component injects two activities, both get the same presenter, because
   * presenterProvider returns its first instance on every later get.
   */
  public void inject(AddStudentActivity activity) {
    injectAddStudentActivity(activity);
  }

  private AddStudentActivity injectAddStudentActivity(AddStudentActivity instance) {
    // This is the first point where any wrapped provider is asked for an object, so a failure
    // anywhere in the presenter's chain surfaces during injection.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AddStudentModule addStudentModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; a missing one fails here rather than at first use inside a
     * provider.
     */
    public DaggerAddStudentComponent build() {
      // The module is checked first, so when neither input is set the message names the module.
      if (addStudentModule == null) {
        throw new IllegalStateException(AddStudentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddStudentComponent(this);
    }

    public Builder addStudentModule(AddStudentModule addStudentModule) {
      // A null argument throws NullPointerException immediately. Calling this again replaces the
      // earlier module, and build uses the last one set.
      this.addStudentModule = Preconditions.checkNotNull(addStudentModule);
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

    /**
     * The app component is stored as given. build has already rejected a null one before this
     * constructor runs.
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
