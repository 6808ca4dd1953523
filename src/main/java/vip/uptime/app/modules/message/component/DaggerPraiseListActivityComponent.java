/*
 * Wires the praise list screen to its presenter through Dagger providers. A caller gets a Builder
 * from builder(), gives it a PraiseListModule and an AppComponent, and calls build(), which runs
 * the constructor and chains the providers from the repository manager up to the presenter.
 * Nothing is created at that point: the first inject call pulls the presenter, model and view into
 * existence. DoubleCheck then keeps each of them, so every later inject on the same component
 * receives that same presenter.
 */
package vip.uptime.app.modules.message.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import vip.uptime.app.modules.message.model.PraiseListModel;
import vip.uptime.app.modules.message.module.PraiseListModelFactory;
import vip.uptime.app.modules.message.module.PraiseListModule;
import vip.uptime.app.modules.message.module.PraiseListViewFactory;
import vip.uptime.app.modules.message.presenter.PraiseListPresenter;
import vip.uptime.app.modules.message.presenter.PraiseListPresenterFactory;
import vip.uptime.c.app.modules.message.contract.PraiseContract;
import vip.uptime.c.app.modules.message.ui.activity.PraiseListActivity;
import vip.uptime.core.base.BaseToolbarActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.IRepositoryManager;

/**
 * Builds the praise list graph: repository manager, then model, view and presenter, each memoized
 * once per component.
 */
public final class DaggerPraiseListActivityComponent implements PraiseListActivityComponent {
  /**
   * Not wrapped in DoubleCheck, so each get goes back to the app component; the memoized model
   * provider that uses it is what holds one model per component.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<PraiseListModel> praiseListModelProvider;

  private Provider<PraiseContract.PraiseListContract> modelProvider;

  private Provider<PraiseContract.PraiseListContractView> viewProvider;

  private Provider<PraiseListPresenter> presenterProvider;

  private DaggerPraiseListActivityComponent(Builder builder) {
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
    // Fully qualified because the module package's PraiseListModelFactory is imported under the
    // short name and is used on the next statement.
    this.praiseListModelProvider =
        DoubleCheck.provider(vip.uptime.app.modules.message.model.PraiseListModelFactory.create(repositoryManagerProvider));
    // The module adapts the concrete model to the contract type the presenter takes. It reads the
    // module reference taken from the builder here, so setting a different module on the builder
    // afterwards does not reach this component.
    this.modelProvider =
        DoubleCheck.provider(PraiseListModelFactory.create(builder.praiseListModule, praiseListModelProvider));
    this.viewProvider =
        DoubleCheck.provider(PraiseListViewFactory.create(builder.praiseListModule));
    // The presenter sees only the contract-typed model and view providers, never the concrete
    // model provider.
    this.presenterProvider =
        DoubleCheck.provider(PraiseListPresenterFactory.create(modelProvider, viewProvider));
  }

  @Override
  public void inject(PraiseListActivity activity) {
    injectPraiseListActivity(activity);
  }

  private PraiseListActivity injectPraiseListActivity(PraiseListActivity instance) {
    // The first call builds the whole chain: the presenter asks for model and view, the model
    // binding asks for the concrete model, and that asks the repository manager. A second activity
    // injected by the same component gets the stored presenter.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private PraiseListModule praiseListModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; a missing one fails here rather than at first use inside a
     * provider.
     */
    public PraiseListActivityComponent build() {
      if (praiseListModule == null) {
        throw new IllegalStateException(PraiseListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPraiseListActivityComponent(this);
    }

    public Builder praiseListModule(PraiseListModule praiseListModule) {
      // Null fails here with a NullPointerException, so build's own checks only catch a setter
      // that was never called. Calling it twice keeps the last module.
      this.praiseListModule = Preconditions.checkNotNull(praiseListModule);
      return this;
    }

    /**
     * Despite its name, this only stores the app component; the component's initialize runs later,
     * from build.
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
      // Nothing is cached at this level; repositoryManager is called again on each get.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
