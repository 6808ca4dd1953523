/*
 * Gives the notice list activity its presenter from a chain of Dagger providers. The Builder needs
 * a NoticeListModule and an AppComponent, and build returns the component typed as
 * NoticeListActivityComponent. The constructor creates the repository manager, model, view and
 * presenter providers in dependency order. inject then sets the activity's presenter, for example
 * through builder().noticeListModule(module).initialize(app).build().inject(activity).
 */
package vip.uptime.app.modules.message.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import vip.uptime.app.modules.message.model.NoticeListModel;
import vip.uptime.app.modules.message.module.NoticeListModelFactory;
import vip.uptime.app.modules.message.module.NoticeListModule;
import vip.uptime.app.modules.message.module.NoticeListViewFactory;
import vip.uptime.app.modules.message.presenter.NoticeListPresenter;
import vip.uptime.app.modules.message.presenter.NoticeListPresenterFactory;
import vip.uptime.c.app.modules.message.contract.NoticeContract;
import vip.uptime.c.app.modules.message.ui.activity.NoticeListActivity;
import vip.uptime.core.base.BaseToolbarActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.IRepositoryManager;

/**
 * Builds the notice list graph: repository manager, then model, view and presenter, each memoized
 * once per component.
 */
public final class DaggerNoticeListActivityComponent implements NoticeListActivityComponent {
  /**
   * The one provider without DoubleCheck; memoization starts with the model provider below.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<NoticeListModel> noticeListModelProvider;

  /**
   * The presenter's model is typed NoticeContract.NoticeListContract, adapted by the module's
   * factory from the concrete NoticeListModel.
   */
  private Provider<NoticeContract.NoticeListContract> modelProvider;

  private Provider<NoticeContract.NoticeListContractView> viewProvider;

  private Provider<NoticeListPresenter> presenterProvider;

  /**
   * Private, so components come only from Builder.build after both inputs have been checked.
   */
  private DaggerNoticeListActivityComponent(Builder builder) {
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
    // Given with its package because the imported module-package factory of the same simple name
    // is a different class that also takes the module. DoubleCheck builds the model on its first
    // get and reuses it afterwards.
    this.noticeListModelProvider =
        DoubleCheck.provider(vip.uptime.app.modules.message.model.NoticeListModelFactory.create(repositoryManagerProvider));
    this.modelProvider =
        DoubleCheck.provider(NoticeListModelFactory.create(builder.noticeListModule, noticeListModelProvider));
    // The view comes from the module only and needs nothing from the app component.
    this.viewProvider =
        DoubleCheck.provider(NoticeListViewFactory.create(builder.noticeListModule));
    this.presenterProvider =
        DoubleCheck.provider(NoticeListPresenterFactory.create(modelProvider, viewProvider));
  }

  /**
   * The presenter is memoized per component, so repeated inject calls on one instance hand over
   * the same presenter.
   */
  @Override
  public void inject(NoticeListActivity activity) {
    injectNoticeListActivity(activity);
  }

  private NoticeListActivity injectNoticeListActivity(NoticeListActivity instance) {
    // The first get builds the presenter; each later get returns that same object.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private NoticeListModule noticeListModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; a missing one fails here rather than at first use inside a
     * provider.
     */
    public NoticeListActivityComponent build() {
      // The module is checked first, so it is the one reported when neither input was given.
      if (noticeListModule == null) {
        throw new IllegalStateException(NoticeListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNoticeListActivityComponent(this);
    }

    /**
     * checkNotNull rejects null right away, at the setter rather than in build.
     */
    public Builder noticeListModule(NoticeListModule noticeListModule) {
      this.noticeListModule = Preconditions.checkNotNull(noticeListModule);
      return this;
    }

    /**
     * Records the app component only; nothing is wired until build calls the component's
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
