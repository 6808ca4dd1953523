/*
 * Wires the graph behind DynamicDetailsComponent for a single details activity. The Builder takes
 * a DynamicDetailsModule and an AppComponent. Then initialize links memoized providers from the
 * repository manager through DynamicDetailsAddModel and the comment model and view to the
 * presenter. Nothing is built until inject asks for the presenter; from then on, the same instance
 * is returned for the component's lifetime.
 */
package vip.uptime.app.modules.circleoffriends.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import vip.uptime.app.modules.circleoffriends.model.DynamicDetailsAddModel;
import vip.uptime.app.modules.circleoffriends.model.DynamicDetailsAddModelFactory;
import vip.uptime.app.modules.circleoffriends.module.DynamicDetailsModule;
import vip.uptime.app.modules.circleoffriends.module.DynamicDetailsModule_ProvideModelFactory;
import vip.uptime.app.modules.circleoffriends.module.DynamicDetailsModule_ProvideViewFactory;
import vip.uptime.app.modules.circleoffriends.presenter.DynamicDetailsPresenter;
import vip.uptime.app.modules.circleoffriends.presenter.DynamicDetailsPresenterFactory;
import vip.uptime.c.app.modules.circleoffriends.contract.CommentContract;
import vip.uptime.c.app.modules.circleoffriends.ui.activity.DynamicDetailsActivity;
import vip.uptime.core.base.BaseToolbarActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.IRepositoryManager;

public final class DaggerDynamicDetailsComponent implements DynamicDetailsComponent {
  /**
   * Fetched from the AppComponent on each get. Only the memoized add-model provider reads it, so
   * the lookup happens at most once.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<DynamicDetailsAddModel> dynamicDetailsAddModelProvider;

  private Provider<CommentContract.CommentModel> modelProvider;

  private Provider<CommentContract.CommentView> viewProvider;

  private Provider<DynamicDetailsPresenter> presenterProvider;

  private DaggerDynamicDetailsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned leaf first because each create call keeps the provider reference it
   * receives. Reordering would hand a factory a field that is still null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.dynamicDetailsAddModelProvider =
        DoubleCheck.provider(
            DynamicDetailsAddModelFactory.create(repositoryManagerProvider));
    // Passes the add-model instance through module.provideModel, which returns it unchanged as the
    // comment model. Both providers therefore end up yielding the same object.
    this.modelProvider =
        DoubleCheck.provider(
            DynamicDetailsModule_ProvideModelFactory.create(
                builder.module, dynamicDetailsAddModelProvider));
    this.viewProvider =
        DoubleCheck.provider(
            DynamicDetailsModule_ProvideViewFactory.create(builder.module));
    this.presenterProvider =
        DoubleCheck.provider(
            DynamicDetailsPresenterFactory.create(modelProvider, viewProvider));
  }

  @Override
  public void inject(DynamicDetailsActivity activity) {
    injectDynamicDetailsActivity(activity);
  }

  /**
   * The first get here builds the whole chain in order: add model, comment model, the view from
   * the module, then the presenter.
   */
  private DynamicDetailsActivity injectDynamicDetailsActivity(DynamicDetailsActivity instance) {
    BaseToolbarActivity_MembersInjector.injectMPresenter(
        instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private DynamicDetailsModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public DynamicDetailsComponent build() {
      if (module == null) {
        throw new IllegalStateException(DynamicDetailsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDynamicDetailsComponent(this);
    }

    public Builder module(DynamicDetailsModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Stores the AppComponent, the second required input. A null argument throws
     * NullPointerException here, and skipping this call makes build throw IllegalStateException.
     */
    public Builder initialize(AppComponent appComponent) {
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
