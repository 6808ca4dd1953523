/*
 * Builds the object graph for FaceRecognitionActivity and FaceClockinDetecterActivity. It injects
 * a presenter into both, and an RxPermissions instance into the detector activity only. Builder
 * collects a FaceRecognitionModule and an AppComponent, and build rejects either one if missing.
 * The constructor then wires a chain of providers once: the repository manager feeds the model,
 * and the model and view feed the presenter. Each DoubleCheck-wrapped provider creates its object
 * on the first get and returns that same object afterwards. So all inject calls on one component
 * instance share one presenter, model, view and RxPermissions.
 */
package vip.uptime.c.app.modules.face.di;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import vip.uptime.c.app.modules.face.contract.FaceContract;
import vip.uptime.app.modules.face.di.FaceModelProviderFactory;
import vip.uptime.app.modules.face.di.FacePermissionsProviderFactory;
import vip.uptime.app.modules.face.di.FaceRecognitionModule;
import vip.uptime.app.modules.face.di.FaceViewProviderFactory;
import vip.uptime.app.modules.face.model.FaceRecognitionModel;
import vip.uptime.app.modules.face.model.FaceRecognitionModelFactory;
import vip.uptime.app.modules.face.presenter.FaceRecognitionPresenter;
import vip.uptime.app.modules.face.presenter.FaceRecognitionPresenterFactory;
import vip.uptime.c.app.modules.face.ui.activity.arcsoft.FaceClockinDetecterActivity;
import vip.uptime.c.app.modules.face.ui.activity.arcsoft.FaceClockinDetecterActivity_MembersInjector;
import vip.uptime.c.app.modules.face.ui.activity.baidu.FaceRecognitionActivity;
import vip.uptime.core.base.BaseToolbarActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.IRepositoryManager;

public final class DaggerFaceRecognitionComponent implements FaceRecognitionComponent {
  /**
   * Not wrapped in DoubleCheck: each get asks the AppComponent again for the repository manager.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<FaceRecognitionModel> faceRecognitionModelProvider;

  private Provider<FaceContract.Model> modelProvider;

  private Provider<FaceContract.View2> viewProvider;

  private Provider<FaceRecognitionPresenter> presenterProvider;

  private Provider<RxPermissions> rxPermissionsProvider;

  private DaggerFaceRecognitionComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is built from providers assigned earlier in this method, so these assignments
   * must keep this order.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.faceRecognitionModelProvider =
        DoubleCheck.provider(
            FaceRecognitionModelFactory.create(repositoryManagerProvider));

    // The module adapts the concrete FaceRecognitionModel into the FaceContract.Model type that
    // the presenter factory takes.
    this.modelProvider =
        DoubleCheck.provider(
            FaceModelProviderFactory.create(
                builder.faceModule, faceRecognitionModelProvider));

    this.viewProvider =
        DoubleCheck.provider(
            FaceViewProviderFactory.create(builder.faceModule));

    // Scoped presenter: with one component, FaceRecognitionActivity and
    // FaceClockinDetecterActivity injections receive the same instance.
    this.presenterProvider =
        DoubleCheck.provider(
            FaceRecognitionPresenterFactory.create(modelProvider, viewProvider));

    // Comes from the module rather than the graph, so the module instance decides which
    // RxPermissions is handed out.
    this.rxPermissionsProvider =
        DoubleCheck.provider(
            FacePermissionsProviderFactory.create(builder.faceModule));
  }

  @Override
  public void inject(FaceRecognitionActivity activity) {
    injectFaceRecognitionActivity(activity);
  }

  @Override
  public void inject(FaceClockinDetecterActivity activity) {
    injectFaceClockinDetecterActivity(activity);
  }

  private FaceRecognitionActivity injectFaceRecognitionActivity(
      FaceRecognitionActivity instance) {
    // FaceRecognitionActivity receives only the presenter, through the base toolbar activity's
    // injector.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private FaceClockinDetecterActivity injectFaceClockinDetecterActivity(
      FaceClockinDetecterActivity instance) {
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    // Only this activity also gets RxPermissions, after its presenter has been set.
    FaceClockinDetecterActivity_MembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
    return instance;
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Throws a NullPointerException with this message if the AppComponent returns null, instead
      // of passing null on to the model factory.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private FaceRecognitionModule faceModule;

    private AppComponent appComponent;

    private Builder() {}

    public FaceRecognitionComponent build() {
      // Both setters already reject null, so these checks only catch a setter that was never
      // called, and they fail before any provider is wired.
      if (faceModule == null) {
        throw new IllegalStateException(FaceRecognitionModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFaceRecognitionComponent(this);
    }

    public Builder faceRecognitionModule(FaceRecognitionModule faceModule) {
      this.faceModule = Preconditions.checkNotNull(faceModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
