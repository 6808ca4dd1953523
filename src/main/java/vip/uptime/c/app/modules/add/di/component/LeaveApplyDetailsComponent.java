/*
 * Wires the leave-details screen: AppComponent's repository manager feeds LeaveApplyDetailsModel,
 * used as the LeaveApplyDetailsContract.Model that loads and cancels an application, and with the
 * View2 from LeaveApplyDetailsModule these make the LeaveApplyDetailsPresenter injected into
 * LeaveApplyDetailsActivity. Builder needs both inputs before build() succeeds, and build() hands
 * the result back as LeaveApplyDetailsComponent2. All providers are wrapped in DoubleCheck, so
 * creation waits for the first inject and each instance is then kept for this component's
 * lifetime.
 */
package vip.uptime.c.app.modules.add.di.component;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import vip.uptime.c.app.modules.add.contract.LeaveApplyDetailsContract;
import vip.uptime.c.app.modules.add.di.LeaveApplyDetailsModule;
import vip.uptime.c.app.modules.add.di.ProvideLeaveApplyDetailsPresenterFactory;
import vip.uptime.c.app.modules.add.di.ProvideLeaveApplyDetailsViewFactory;
import vip.uptime.c.app.modules.add.model.LeaveApplyDetailsModel;
import vip.uptime.c.app.modules.add.model.LeaveApplyDetailsModel_Factory;
import vip.uptime.c.app.modules.add.presenter.LeaveApplyDetailsPresenter;
import vip.uptime.c.app.modules.add.presenter.LeaveApplyDetailsPresenterFactory;
import vip.uptime.c.app.modules.add.ui.activity.LeaveApplyDetailsActivity;
import vip.uptime.core.base.BaseToolbarActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.IRepositoryManager;

public final class LeaveApplyDetailsComponent implements LeaveApplyDetailsComponent2 {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<LeaveApplyDetailsModel> leaveApplyDetailsModelProvider;

  private Provider<LeaveApplyDetailsContract.Model> modelProvider;

  private Provider<LeaveApplyDetailsContract.View2> viewProvider;

  private Provider<LeaveApplyDetailsPresenter> presenterProvider;

  private LeaveApplyDetailsComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The assignments follow dependency order, since every factory is given the field values that
   * exist when it is created; a provider used before its own line would arrive as null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.leaveApplyDetailsModelProvider =
        DoubleCheck.provider(LeaveApplyDetailsModel_Factory.create(repositoryManagerProvider));
    this.modelProvider = DoubleCheck.provider(
        ProvideLeaveApplyDetailsPresenterFactory.create(builder.leaveApplyDetailsModule, leaveApplyDetailsModelProvider));
    this.viewProvider = DoubleCheck.provider(
        ProvideLeaveApplyDetailsViewFactory.create(builder.leaveApplyDetailsModule));
    this.presenterProvider = DoubleCheck.provider(LeaveApplyDetailsPresenterFactory.create(modelProvider, viewProvider));
  }

  @Override
  public void inject(LeaveApplyDetailsActivity activity) {
    injectActivity(activity);
  }

  /**
   * The first presenterProvider.get() creates the repository manager, model, contract Model, view
   * and presenter in turn; later injections from this component reuse that presenter.
   */
  private LeaveApplyDetailsActivity injectActivity(LeaveApplyDetailsActivity instance) {
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private LeaveApplyDetailsModule leaveApplyDetailsModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Returns the interface type, so callers see only inject. The module is checked before
     * AppComponent, and since the setters already refuse null, these checks only flag an unset
     * input.
     */
    public LeaveApplyDetailsComponent2 build() {
      if (leaveApplyDetailsModule == null) {
        throw new IllegalStateException(LeaveApplyDetailsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new LeaveApplyDetailsComponent(this);
    }

    public Builder leaveApplyDetailsModule(LeaveApplyDetailsModule module) {
      this.leaveApplyDetailsModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent component) {
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }
  }

  /**
   * Fetches from AppComponent on each get with no cache; a null return becomes a
   * NullPointerException carrying the message below.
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
