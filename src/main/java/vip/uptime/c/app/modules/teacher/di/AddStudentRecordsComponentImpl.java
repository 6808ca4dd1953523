/*
 * Wires the add-student-records screen. A builder collects a module and the app component, and the
 * component turns them into a chain of lazy providers. Then inject pushes a presenter and an
 * RxPermissions object into the activity. Nothing is built until inject first calls get: the
 * presenter pulls the model and the view, and the model pulls the repository manager from the app
 * component. Every link except the repository manager provider is wrapped in DoubleCheck, so one
 * component hands the same presenter and permissions object to each activity it injects, while a
 * new component from a new builder starts a fresh chain.
 */
package vip.uptime.c.app.modules.teacher.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.tbruyelle.rxpermissions2.RxPermissions;
import vip.uptime.app.modules.teacher.di.providers.AddStudentRecordsModule;
import vip.uptime.app.modules.teacher.di.providers.AddStudentRecordsModuleProvideModelFactory;
import vip.uptime.app.modules.teacher.di.providers.AddStudentRecordsModuleProvideRxPermissionsFactory;
import vip.uptime.app.modules.teacher.di.providers.AddStudentRecordsModuleProvideViewFactory;
import vip.uptime.c.app.modules.teacher.contract.StudentListContract;
import vip.uptime.c.app.modules.teacher.model.AddStudentRecordsModel;
import vip.uptime.c.app.modules.teacher.model.AddStudentRecordsModelFactory;
import vip.uptime.c.app.modules.teacher.presenter.AddStudentRecordsPresenter;
import vip.uptime.c.app.modules.teacher.presenter.AddStudentRecordsPresenterFactory;
import vip.uptime.c.app.modules.teacher.ui.activity.AddStudentRecordsActivity;
import vip.uptime.c.app.modules.teacher.ui.activity.AddStudentRecordsPermissionsInjector;
import vip.uptime.core.base.BaseToolbarActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.IRepositoryManager;

/**
 * Builds the added student records graph: repository manager, then model, view and presenter, each
 * memoized once per component.
 */
public final class AddStudentRecordsComponentImpl {
  /**
   * Not wrapped in DoubleCheck; it is reached only through the memoized model provider below, so
   * in practice it is asked when the model is first built.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Concrete model, cached here; the module's model provider on the next field exposes it under
   * the contract type.
   */
  private Provider<AddStudentRecordsModel> addStudentRecordsModelProvider;

  /**
   * Contract-typed model the presenter receives; its factory takes both the module and the
   * concrete model provider above.
   */
  private Provider<StudentListContract.StudentListModel> modelProvider;

  private Provider<StudentListContract.StudentListView> viewProvider;

  private Provider<AddStudentRecordsPresenter> presenterProvider;

  /**
   * Built from the module alone, outside the presenter chain, so getting it does not touch the
   * repository manager.
   */
  private Provider<RxPermissions> rxPermissionsProvider;

  /**
   * Private: instances come only from Builder.build, which has already checked both inputs, so
   * initialize never sees a null module or app component.
   */
  private AddStudentRecordsComponentImpl(Builder builder) {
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
    // builder.appComponent is non-null here because build checked it before calling the
    // constructor.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    // DoubleCheck makes get single-shot and thread-safe: two threads racing on the first get still
    // end up with one model.
    this.addStudentRecordsModelProvider =
        DoubleCheck.provider(AddStudentRecordsModelFactory.create(repositoryManagerProvider));
    this.modelProvider =
        DoubleCheck.provider(AddStudentRecordsModuleProvideModelFactory.create(builder.addStudentRecordsModule, addStudentRecordsModelProvider));
    this.viewProvider =
        DoubleCheck.provider(AddStudentRecordsModuleProvideViewFactory.create(builder.addStudentRecordsModule));
    // The presenter is wired to the contract-typed providers, not to the concrete model, so it
    // gets whatever the module's binding returns.
    this.presenterProvider =
        DoubleCheck.provider(AddStudentRecordsPresenterFactory.create(modelProvider, viewProvider));
    this.rxPermissionsProvider =
        DoubleCheck.provider(AddStudentRecordsModuleProvideRxPermissionsFactory.create(builder.addStudentRecordsModule));
  }

  public void inject(AddStudentRecordsActivity activity) {
    injectAddStudentRecordsActivity(activity);
  }

  private AddStudentRecordsActivity injectAddStudentRecordsActivity(AddStudentRecordsActivity instance) {
    // The first get here builds the whole presenter chain; a second inject on the same component
    // reuses it, so two activities injected by one component share one presenter and one view.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    // Comes from its own cached provider, so repeated injects through this component get the same
    // permissions object.
    AddStudentRecordsPermissionsInjector.injectPermissions(instance, rxPermissionsProvider.get());
    return instance;
  }

  public static final class Builder {
    /**
     * Set through addStudentRecordsModule; calling that setter again replaces the earlier value
     * and keeps no history.
     */
    private AddStudentRecordsModule addStudentRecordsModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; a missing one fails here rather than at first use inside a
     * provider.
     */
    public AddStudentRecordsComponentImpl build() {
      if (addStudentRecordsModule == null) {
        throw new IllegalStateException(AddStudentRecordsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new AddStudentRecordsComponentImpl(this);
    }

    public Builder addStudentRecordsModule(AddStudentRecordsModule addStudentRecordsModule) {
      // A null argument throws NullPointerException at once, so the check in build only catches a
      // setter that was never called.
      this.addStudentRecordsModule = Preconditions.checkNotNull(addStudentRecordsModule);
      return this;
    }

    /**
     * Shares its name with the component's private initialize but only stores the app component;
     * no providers are built until build runs.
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

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Runs on every get because this provider is not memoized; a null result throws
      // NullPointerException with this message at the moment the model is created.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
