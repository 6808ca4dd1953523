/*
 * Provides the fans list activity with its presenter through a chain of Dagger providers. The
 * Builder needs a FansListModule and an AppComponent, and build returns the result as
 * FansListActivityComponent, whose inject this class overrides. The constructor links the
 * repository manager, model, view and presenter providers, so one inject call fills the activity's
 * presenter, as in builder().fansListModule(module).initialize(app).build().inject(activity).
 */
package vip.uptime.app.modules.message.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import vip.uptime.app.modules.message.model.FansListModel;
import vip.uptime.app.modules.message.module.FansListModelFactory;
import vip.uptime.app.modules.message.module.FansListModule;
import vip.uptime.app.modules.message.module.FansListViewFactory;
import vip.uptime.app.modules.message.presenter.FansListPresenter;
import vip.uptime.app.modules.message.presenter.FansListPresenterFactory;
import vip.uptime.c.app.modules.message.contract.FansListContract;
import vip.uptime.c.app.modules.message.ui.activity.FansListActivity;
import vip.uptime.core.base.BaseToolbarActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.IRepositoryManager;

/**
 * Builds the fans list graph: repository manager, then model, view and presenter, each memoized once
 * per component.
 */
public final class DaggerFansListActivityComponent implements FansListActivityComponent {
  /**
   * Left without DoubleCheck; the model provider below is the first one that caches.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<FansListModel> fansListModelProvider;

  /**
   * The contract-typed model the presenter is given, adapted by the module's factory from the
   * concrete FansListModel.
   */
  private Provider<FansListContract.FansListContractModel> modelProvider;

  private Provider<FansListContract.FansListContractView> viewProvider;

  private Provider<FansListPresenter> presenterProvider;

  /**
   * Private, so a component exists only after Builder.build has checked both inputs.
   */
  private DaggerFansListActivityComponent(Builder builder) {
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
    // Named in full because the imported module-package factory of the same simple name is another
    // class that also takes the module. DoubleCheck creates the model on the first get and then
    // reuses it.
    this.fansListModelProvider =
        DoubleCheck.provider(vip.uptime.app.modules.message.model.FansListModelFactory.create(repositoryManagerProvider));
    this.modelProvider =
        DoubleCheck.provider(FansListModelFactory.create(builder.fansListModule, fansListModelProvider));
    // The view needs only the module and nothing from the app component.
    this.viewProvider = DoubleCheck.provider(FansListViewFactory.create(builder.fansListModule));
    this.presenterProvider =
        DoubleCheck.provider(FansListPresenterFactory.create(modelProvider, viewProvider));
  }

  /**
   * The memoized presenter means every inject on this component instance shares one presenter.
   */
  @Override
  public void inject(FansListActivity activity) {
    injectFansListActivity(activity);
  }

  private FansListActivity injectFansListActivity(FansListActivity instance) {
    // The first get builds the presenter, and later gets return the same instance.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private FansListModule fansListModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; a missing one fails here rather than at first use inside a
     * provider.
     */
    public FansListActivityComponent build() {
      // Checked first, so the module is reported when neither input was set.
      if (fansListModule == null) {
        throw new IllegalStateException(FansListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFansListActivityComponent(this);
    }

    /**
     * checkNotNull fails immediately on null, at this setter rather than in build.
     */
    public Builder fansListModule(FansListModule fansListModule) {
      this.fansListModule = Preconditions.checkNotNull(fansListModule);
      return this;
    }

    /**
     * Stores the app component only; wiring happens when build runs the component's own
     * initialize.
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
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
