/*
 * Builds the object graph for RegDetectActivity and FaceRegDetecterActivity, whose model saves
 * face data through FaceSaveContract. Builder collects a RegDetectModule and an AppComponent;
 * build refuses to continue unless both were given. initialize then wires the providers in
 * dependency order: repository manager, model, view, presenter and RxPermissions. Every provider
 * except the repository manager is wrapped in DoubleCheck, so it builds its object once per
 * component and reuses it. Both inject calls on one component therefore share one presenter, and
 * FaceRegDetecterActivity alone also gets RxPermissions.
 */
package vip.uptime.c.app.modules.face.di;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import vip.uptime.c.app.modules.face.contract.FaceSaveContract;
import vip.uptime.app.modules.face.di.RegDetectModelProviderFactory;
import vip.uptime.app.modules.face.di.RegDetectModule;
import vip.uptime.app.modules.face.di.RegDetectPermissionsProviderFactory;
import vip.uptime.app.modules.face.di.RegDetectViewProviderFactory;
import vip.uptime.app.modules.face.model.RegDetectModel;
import vip.uptime.app.modules.face.model.RegDetectModelFactory;
import vip.uptime.app.modules.face.presenter.RegDetectPresenter;
import vip.uptime.app.modules.face.presenter.RegDetectPresenterFactory;
import vip.uptime.c.app.modules.face.ui.activity.arcsoft.FaceRegDetecterActivity;
import vip.uptime.c.app.modules.face.ui.activity.arcsoft.FaceRegDetecterActivity_MembersInjector;
import vip.uptime.c.app.modules.face.ui.activity.baidu.RegDetectActivity;
import vip.uptime.core.base.BaseToolbarActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.IRepositoryManager;

public final class DaggerRegDetectComponent implements RegDetectComponent {
  /**
   * Plain provider without caching: every get goes back to the AppComponent for the repository
   * manager.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<RegDetectModel> regDetectModelProvider;

  private Provider<FaceSaveContract.Model> modelProvider;

  private Provider<FaceSaveContract.View2> viewProvider;

  private Provider<RegDetectPresenter> presenterProvider;

  private Provider<RxPermissions> rxPermissionsProvider;

  private DaggerRegDetectComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A provider is passed into a factory only after it has been assigned above, so the order of
   * these steps must be kept.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.regDetectModelProvider =
        DoubleCheck.provider(
            RegDetectModelFactory.create(repositoryManagerProvider));

    // The module turns the concrete RegDetectModel into the FaceSaveContract.Model type that the
    // presenter factory expects.
    this.modelProvider =
        DoubleCheck.provider(
            RegDetectModelProviderFactory.create(
                builder.regDetectModule, regDetectModelProvider));

    this.viewProvider =
        DoubleCheck.provider(
            RegDetectViewProviderFactory.create(builder.regDetectModule));

    // One scoped presenter per component, shared by both activity types injected through it.
    this.presenterProvider =
        DoubleCheck.provider(
            RegDetectPresenterFactory.create(modelProvider, viewProvider));

    // Supplied by the module, so the RxPermissions handed out depends on the module instance given
    // to the builder.
    this.rxPermissionsProvider =
        DoubleCheck.provider(
            RegDetectPermissionsProviderFactory.create(builder.regDetectModule));
  }

  @Override
  public void inject(RegDetectActivity activity) {
    injectRegDetectActivity(activity);
  }

  @Override
  public void inject(FaceRegDetecterActivity activity) {
    injectFaceRegDetecterActivity(activity);
  }

  private RegDetectActivity injectRegDetectActivity(RegDetectActivity instance) {
    // Sets only the presenter, through the base toolbar activity's member injector.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private FaceRegDetecterActivity injectFaceRegDetecterActivity(
      FaceRegDetecterActivity instance) {
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    // RxPermissions is injected only into FaceRegDetecterActivity, after its presenter.
    FaceRegDetecterActivity_MembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
    return instance;
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Turns a null from the AppComponent into a NullPointerException carrying this message, so
      // the failure is raised at this lookup.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private RegDetectModule regDetectModule;

    private AppComponent appComponent;

    private Builder() {}

    public RegDetectComponent build() {
      // Runs before any provider exists; the setters reject null already, so this check catches a
      // module that was never set at all.
      if (regDetectModule == null) {
        throw new IllegalStateException(RegDetectModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegDetectComponent(this);
    }

    public Builder regDetectModule(RegDetectModule regDetectModule) {
      this.regDetectModule = Preconditions.checkNotNull(regDetectModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
