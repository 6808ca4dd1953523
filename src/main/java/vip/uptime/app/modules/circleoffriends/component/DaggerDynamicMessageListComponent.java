/*
 * Wires the graph behind DynamicMessageListComponent for the message list activity. The Builder
 * takes a DynamicMessageListModule and an AppComponent. Then initialize chains memoized providers
 * from the repository manager through DynamicMessageListModel and the message model and view to
 * the presenter. No object exists until inject requests the presenter; after that, the same
 * presenter is returned for as long as this component lives.
 */
package vip.uptime.app.modules.circleoffriends.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import vip.uptime.app.modules.circleoffriends.model.DynamicMessageListModel;
import vip.uptime.app.modules.circleoffriends.model.DynamicMessageListModelFactory;
import vip.uptime.app.modules.circleoffriends.module.DynamicMessageListModule;
import vip.uptime.app.modules.circleoffriends.module.DynamicMessageListModule_ProvideModelFactory;
import vip.uptime.app.modules.circleoffriends.module.DynamicMessageListModule_ProvideViewFactory;
import vip.uptime.app.modules.circleoffriends.presenter.DynamicMessageListPresenter;
import vip.uptime.app.modules.circleoffriends.presenter.DynamicMessageListPresenterFactory;
import vip.uptime.c.app.modules.circleoffriends.contract.MessageContract;
import vip.uptime.c.app.modules.circleoffriends.ui.activity.DynamicMessageListActivity;
import vip.uptime.core.base.BaseToolbarActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.IRepositoryManager;

public final class DaggerDynamicMessageListComponent implements DynamicMessageListComponent {
  /**
   * Asks the AppComponent anew on each get. Its only reader is the memoized list-model provider,
   * so the call is made at most once.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<DynamicMessageListModel> dynamicMessageListModelProvider;

  private Provider<MessageContract.MessageModel> modelProvider;

  private Provider<MessageContract.MessageView> viewProvider;

  private Provider<DynamicMessageListPresenter> presenterProvider;

  private DaggerDynamicMessageListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order because each create call captures the field it is
   * passed. Reordering would capture null and break the first inject.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.dynamicMessageListModelProvider =
        DoubleCheck.provider(
            DynamicMessageListModelFactory.create(repositoryManagerProvider));
    // Routes the list-model instance through module.provideModel, which hands it back unchanged as
    // the MessageModel. Both providers then share one object.
    this.modelProvider =
        DoubleCheck.provider(
            DynamicMessageListModule_ProvideModelFactory.create(
                builder.module, dynamicMessageListModelProvider));
    this.viewProvider =
        DoubleCheck.provider(
            DynamicMessageListModule_ProvideViewFactory.create(builder.module));
    this.presenterProvider =
        DoubleCheck.provider(
            DynamicMessageListPresenterFactory.create(modelProvider, viewProvider));
  }

  @Override
  public void inject(DynamicMessageListActivity activity) {
    injectDynamicMessageListActivity(activity);
  }

  /**
   * The first get builds, in order, the list model, the message model, the view from the module
   * and then the presenter. Later calls reuse them.
   */
  private DynamicMessageListActivity injectDynamicMessageListActivity(DynamicMessageListActivity instance) {
    BaseToolbarActivity_MembersInjector.injectMPresenter(
        instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private DynamicMessageListModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Checks the module before the AppComponent, so when both are missing the exception names the
     * module.
     */
    public DynamicMessageListComponent build() {
      if (module == null) {
        throw new IllegalStateException(DynamicMessageListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDynamicMessageListComponent(this);
    }

    public Builder dynamicMessageListModule(DynamicMessageListModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
