/*
 * Wires the leave-application screen: a repository manager from AppComponent feeds
 * LeaveApplyModel, which backs the LeaveApplyContract.Model, and with the View2 supplied by
 * LeaveApplyModule these yield the LeaveApplyPresenter set into LeaveApplyActivity. Builder
 * gathers those two inputs and build() stops unless both are present. Each link is wrapped in
 * DoubleCheck, so nothing is created until inject first asks for the presenter, and afterwards
 * each object is reused for the life of this component.
 */
package vip.uptime.c.app.modules.add.di.component;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import vip.uptime.c.app.modules.add.contract.LeaveApplyContract;
import vip.uptime.c.app.modules.add.di.LeaveApplyModule;
import vip.uptime.c.app.modules.add.di.ProvideLeaveApplyPresenterFactory;
import vip.uptime.c.app.modules.add.di.ProvideLeaveApplyViewFactory;
import vip.uptime.c.app.modules.add.model.LeaveApplyModel;
import vip.uptime.c.app.modules.add.model.LeaveApplyModel_Factory;
import vip.uptime.c.app.modules.add.presenter.LeaveApplyPresenter;
import vip.uptime.c.app.modules.add.presenter.LeaveApplyPresenterFactory;
import vip.uptime.c.app.modules.add.ui.activity.LeaveApplyActivity;
import vip.uptime.core.base.BaseToolbarActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.IRepositoryManager;

public final class ApplyComponent implements LeaveApplyComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<LeaveApplyModel> leaveApplyModelProvider;

  private Provider<LeaveApplyContract.Model> modelProvider;

  private Provider<LeaveApplyContract.View2> viewProvider;

  private Provider<LeaveApplyPresenter> presenterProvider;

  private ApplyComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory captures the field values assigned above it at the moment it is created, so
   * reordering these lines would pass a null provider into a factory.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.leaveApplyModelProvider =
        DoubleCheck.provider(LeaveApplyModel_Factory.create(repositoryManagerProvider));
    this.modelProvider = DoubleCheck.provider(
        ProvideLeaveApplyPresenterFactory.create(builder.leaveApplyModule, leaveApplyModelProvider));
    this.viewProvider = DoubleCheck.provider(
        ProvideLeaveApplyViewFactory.create(builder.leaveApplyModule));
    this.presenterProvider =
        DoubleCheck.provider(LeaveApplyPresenterFactory.create(modelProvider, viewProvider));
  }

  @Override
  public void inject(LeaveApplyActivity activity) {
    injectActivity(activity);
  }

  /**
   * The first get walks the chain: repository manager, model, contract Model and view, then
   * presenter. A later inject from the same component gets that same presenter instance.
   */
  private LeaveApplyActivity injectActivity(LeaveApplyActivity instance) {
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private LeaveApplyModule leaveApplyModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so when both are missing the message names LeaveApplyModule;
     * the setters already refuse null, so these checks catch only a setter that was never called.
     */
    public LeaveApplyComponent build() {
      if (leaveApplyModule == null) {
        throw new IllegalStateException(LeaveApplyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ApplyComponent(this);
    }

    public Builder leaveApplyModule(LeaveApplyModule module) {
      this.leaveApplyModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent component) {
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }
  }

  /**
   * Asks the app component on every get without caching, and a null result throws
   * NullPointerException with the message below.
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
