/*
 * Wires the viewing history activity by hand. A builder collects a history module and the app
 * component, initialize chains providers from the repository manager up to the presenter, and
 * inject hands that presenter to the activity. Every provider except the repository one is wrapped
 * in DoubleCheck, so its object is created at most once per component instance and then reused.
 * Building a new component therefore yields a new model, view and presenter.
 */
package vip.uptime.c.app.modules.home.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import vip.uptime.app.modules.home.di.HistoryModule;
import vip.uptime.app.modules.home.di.HistoryPresenterFactory;
import vip.uptime.app.modules.home.di.HistoryViewFactory;
import vip.uptime.c.app.modules.home.contract.HistoryContract;
import vip.uptime.c.app.modules.home.model.HistoryModel;
import vip.uptime.c.app.modules.home.model.HistoryModelFactory;
import vip.uptime.c.app.modules.home.presenter.HistoryPresenter;
import vip.uptime.c.app.modules.home.ui.activity.HomeHistoryActivity;
import vip.uptime.core.base.BaseToolbarActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.IRepositoryManager;

/**
 * Builds the viewing history graph: repository manager, then model, view and presenter, each
 * memoized once per component.
 */
public final class HomeHistoryComponentImpl {
  /**
   * Not memoized: each get asks the app component again.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<HistoryModel> historyModelProvider;

  private Provider<HistoryContract.Model> modelProvider;

  private Provider<HistoryContract.View2> viewProvider;

  private Provider<HistoryPresenter> presenterProvider;

  private HomeHistoryComponentImpl(Builder builder) {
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
    this.historyModelProvider =
        DoubleCheck.provider(HistoryModelFactory.create(repositoryManagerProvider));
    // This factory is fed the module and the concrete model, and it supplies the contract-typed
    // model that the presenter receives.
    this.modelProvider =
        DoubleCheck.provider(HistoryPresenterFactory.create(builder.historyModule, historyModelProvider));
    // The view comes from the module alone and needs no other provider.
    this.viewProvider = DoubleCheck.provider(HistoryViewFactory.create(builder.historyModule));
    // The fully qualified name selects the presenter package's factory, which shares its simple
    // name with the module-side factory imported above. The presenter is given the memoized model
    // and view.
    this.presenterProvider =
        DoubleCheck.provider(vip.uptime.c.app.modules.home.presenter.HistoryPresenterFactory.create(modelProvider, viewProvider));
  }

  public void inject(HomeHistoryActivity activity) {
    injectHomeHistoryActivity(activity);
  }

  private HomeHistoryActivity injectHomeHistoryActivity(HomeHistoryActivity instance) {
    // Sets the activity's presenter field. Calling inject twice on one component gives both
    // activities the same memoized presenter.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private HistoryModule historyModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; a missing one fails here rather than at first use inside a
     * provider.
     */
    public HomeHistoryComponentImpl build() {
      // This is checked before the constructor runs initialize, which would otherwise pass a null
      // module into the model and view factories.
      if (historyModule == null) {
        throw new IllegalStateException(HistoryModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new HomeHistoryComponentImpl(this);
    }

    public Builder historyModule(HistoryModule historyModule) {
      // A null argument fails at once, so build only sees null when this setter was never called.
      this.historyModule = Preconditions.checkNotNull(historyModule);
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
      // Nothing here stores the result; each call queries the app component again.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
