/*
 * Dependency graph for the studio details screen, which lists videos. It turns the app-wide
 * repository manager into a StudioDetailsModel, exposes that as VideoContract.Model through
 * StudioDetailsModule, pairs it with the module's view and builds a StudioDetailsPresenter that is
 * injected into StudioDetailsActivity. Providers other than the repository one are wrapped in
 * DoubleCheck, so repeated gets within one component return the same instance. Callers use
 * Builder, set the module and the app component, call build, then inject.
 */
package vip.uptime.c.app.modules.find.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import vip.uptime.c.app.modules.find.contract.VideoContract;
import vip.uptime.c.app.modules.find.di.module.ProvideStudioDetailsModelFactory;
import vip.uptime.c.app.modules.find.di.module.ProvideStudioDetailsViewFactory;
import vip.uptime.c.app.modules.find.di.module.StudioDetailsModule;
import vip.uptime.app.modules.find.model.StudioDetailsModel;
import vip.uptime.app.modules.find.model.StudioDetailsModelFactory;
import vip.uptime.app.modules.find.presenter.StudioDetailsPresenter;
import vip.uptime.app.modules.find.presenter.StudioDetailsPresenterFactory;
import vip.uptime.c.app.modules.find.ui.activity.StudioDetailsActivity;
import vip.uptime.core.base.BaseToolbarActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.IRepositoryManager;

public final class DaggerStudioDetailsComponent implements StudioDetailsComponent {
  /**
   * Plain provider: every call goes back to the app component, so the repository manager is not
   * cached here.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<StudioDetailsModel> studioDetailsModelProvider;

  private Provider<VideoContract.Model> provideModelProvider;

  private Provider<VideoContract.View2> provideViewProvider;

  private Provider<StudioDetailsPresenter> studioDetailsPresenterProvider;

  private DaggerStudioDetailsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created in dependency order; swapping these statements would pass a still-null
   * field into a factory.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.studioDetailsModelProvider =
        DoubleCheck.provider(StudioDetailsModelFactory.create(repositoryManagerProvider));

    this.provideModelProvider =
        DoubleCheck.provider(
            ProvideStudioDetailsModelFactory.create(
                builder.studioDetailsModule, studioDetailsModelProvider));

    this.provideViewProvider =
        DoubleCheck.provider(
            ProvideStudioDetailsViewFactory.create(builder.studioDetailsModule));

    this.studioDetailsPresenterProvider =
        DoubleCheck.provider(
            StudioDetailsPresenterFactory.create(provideModelProvider, provideViewProvider));
  }

  @Override
  public void inject(StudioDetailsActivity activity) {
    injectStudioDetailsActivity(activity);
  }

  private StudioDetailsActivity injectStudioDetailsActivity(StudioDetailsActivity instance) {
    // The first get() here creates the model, the view binding and the presenter; later injections
    // reuse the cached presenter.
    BaseToolbarActivity_MembersInjector.injectMPresenter(
        instance, studioDetailsPresenterProvider.get());
    return instance;
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null repository manager throws NullPointerException with this message before it can
      // reach the model.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private StudioDetailsModule studioDetailsModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks both inputs because a caller may skip a setter entirely; the setters themselves
     * already reject null.
     */
    public StudioDetailsComponent build() {
      if (studioDetailsModule == null) {
        throw new IllegalStateException(
            StudioDetailsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStudioDetailsComponent(this);
    }

    /**
     * Chained setter; a null argument throws NullPointerException at once.
     */
    public Builder studioDetailsModule(StudioDetailsModule studioDetailsModule) {
      this.studioDetailsModule = Preconditions.checkNotNull(studioDetailsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
