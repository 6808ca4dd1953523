/*
 * Wires the dynamic-submission screen: the AppComponent's repository manager feeds
 * DynamicAddModel, which serves as the DynamicAddContract.Model, and with the View2 from
 * DynamicAddModule these produce the DynamicAddPresenter injected into DynamicSubmitActivity.
 * Builder takes the module through module() and the app component through initialize(), and
 * build() insists on both. DoubleCheck wraps every link, so objects are created on the first
 * inject and then shared for this component's lifetime.
 */
package vip.uptime.c.app.modules.add.di.component;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import vip.uptime.c.app.modules.add.contract.DynamicAddContract;
import vip.uptime.c.app.modules.add.di.DynamicAddModule;
import vip.uptime.c.app.modules.add.di.ProvideDynamicAddPresenterFactory;
import vip.uptime.c.app.modules.add.di.ProvideDynamicAddViewFactory;
import vip.uptime.c.app.modules.add.model.DynamicAddModel;
import vip.uptime.c.app.modules.add.model.DynamicAddModel_Factory;
import vip.uptime.c.app.modules.add.presenter.DynamicAddPresenter;
import vip.uptime.c.app.modules.add.presenter.DynamicAddPresenterFactory;
import vip.uptime.c.app.modules.add.ui.activity.DynamicSubmitActivity;
import vip.uptime.core.base.BaseToolbarActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.IRepositoryManager;

public final class DynamicAddComponent implements DynamicSubmitComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<DynamicAddModel> dynamicAddModelProvider;

  private Provider<DynamicAddContract.Model> modelProvider;

  private Provider<DynamicAddContract.View2> viewProvider;

  private Provider<DynamicAddPresenter> presenterProvider;

  private DynamicAddComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory receives the provider fields already assigned above it, so this order must hold
   * or a factory would be handed null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.dynamicAddModelProvider =
        DoubleCheck.provider(DynamicAddModel_Factory.create(repositoryManagerProvider));
    this.modelProvider = DoubleCheck.provider(
        ProvideDynamicAddPresenterFactory.create(builder.dynamicAddModule, dynamicAddModelProvider));
    this.viewProvider = DoubleCheck.provider(
        ProvideDynamicAddViewFactory.create(builder.dynamicAddModule));
    this.presenterProvider =
        DoubleCheck.provider(DynamicAddPresenterFactory.create(modelProvider, viewProvider));
  }

  @Override
  public void inject(DynamicSubmitActivity activity) {
    injectActivity(activity);
  }

  /**
   * presenterProvider.get() builds the whole chain on its first call; injecting another activity
   * through the same component hands it the identical presenter.
   */
  private DynamicSubmitActivity injectActivity(DynamicSubmitActivity instance) {
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private DynamicAddModule dynamicAddModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * DynamicAddModule is checked before AppComponent, so with both unset only the module is
     * reported; the setters reject null themselves, so these checks catch a setter that was
     * skipped.
     */
    public DynamicSubmitComponent build() {
      if (dynamicAddModule == null) {
        throw new IllegalStateException(DynamicAddModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DynamicAddComponent(this);
    }

    public Builder module(DynamicAddModule module) {
      this.dynamicAddModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Only stores the app component and returns the builder; the private initialize(Builder) that
     * wires the providers runs later, from the constructor that build() calls.
     */
    public Builder initialize(AppComponent component) {
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }
  }

  /**
   * Looks the repository manager up on every get and throws NullPointerException with the message
   * below if the app component returns null.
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
