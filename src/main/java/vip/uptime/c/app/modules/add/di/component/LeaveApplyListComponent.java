/*
 * Wires the leave-list screen: AppComponent's repository manager feeds LeaveApplyListModel, which
 * serves as the LeaveApplyListContract.Model that loads pages, and with the View2 from
 * LeaveApplyListModule these yield the LeaveApplyListPresenter injected into
 * LeaveApplyListActivity. Builder collects the module and app component, and build() throws unless
 * both are set. Because DoubleCheck wraps each provider, nothing is built before the first inject
 * and every object is reused afterwards within this component.
 */
package vip.uptime.c.app.modules.add.di.component;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import vip.uptime.c.app.modules.add.contract.LeaveApplyListContract;
import vip.uptime.c.app.modules.add.di.LeaveApplyListModule;
import vip.uptime.c.app.modules.add.di.ProvideLeaveApplyListPresenterFactory;
import vip.uptime.c.app.modules.add.di.ProvideLeaveApplyListViewFactory;
import vip.uptime.c.app.modules.add.model.LeaveApplyListModel;
import vip.uptime.c.app.modules.add.model.LeaveApplyListModel_Factory;
import vip.uptime.c.app.modules.add.presenter.LeaveApplyListPresenter;
import vip.uptime.c.app.modules.add.presenter.LeaveApplyListPresenterFactory;
import vip.uptime.c.app.modules.add.ui.activity.LeaveApplyListActivity;
import vip.uptime.core.base.BaseToolbarActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.IRepositoryManager;

public final class LeaveApplyListComponent implements LeaveApplyListComponent2 {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<LeaveApplyListModel> leaveApplyListModelProvider;

  private Provider<LeaveApplyListContract.Model> modelProvider;

  private Provider<LeaveApplyListContract.View2> viewProvider;

  private Provider<LeaveApplyListPresenter> presenterProvider;

  private LeaveApplyListComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Keep this order: each factory is created with the provider fields assigned before it, and a
   * field assigned later would still be null at that point.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.leaveApplyListModelProvider =
        DoubleCheck.provider(LeaveApplyListModel_Factory.create(repositoryManagerProvider));
    this.modelProvider = DoubleCheck.provider(
        ProvideLeaveApplyListPresenterFactory.create(builder.leaveApplyListModule, leaveApplyListModelProvider));
    this.viewProvider = DoubleCheck.provider(
        ProvideLeaveApplyListViewFactory.create(builder.leaveApplyListModule));
    this.presenterProvider =
        DoubleCheck.provider(LeaveApplyListPresenterFactory.create(modelProvider, viewProvider));
  }

  @Override
  public void inject(LeaveApplyListActivity activity) {
    injectActivity(activity);
  }

  /**
   * Getting the presenter builds the chain on the first call only; a second activity injected from
   * this same component would share that presenter.
   */
  private LeaveApplyListActivity injectActivity(LeaveApplyListActivity instance) {
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private LeaveApplyListModule leaveApplyListModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Reports LeaveApplyListModule first when both inputs are missing; because the setters already
     * reject null, these checks fire only for a setter never called.
     */
    public LeaveApplyListComponent2 build() {
      if (leaveApplyListModule == null) {
        throw new IllegalStateException(LeaveApplyListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new LeaveApplyListComponent(this);
    }

    public Builder leaveApplyListModule(LeaveApplyListModule module) {
      this.leaveApplyListModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent component) {
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }
  }

  /**
   * Queries AppComponent.repositoryManager() on each get without caching and turns a null result
   * into a NullPointerException with the message below.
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
