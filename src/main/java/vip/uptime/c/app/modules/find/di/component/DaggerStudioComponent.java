/*
 * Dependency graph for the studio list screens. It wires the app-wide repository manager into a
 * StudioModel, exposes that model as the contract Model through StudioModule, pairs it with the
 * module's view and builds one StudioPresenter. Every provider except the repository one is
 * wrapped in DoubleCheck, so each object is created once per component instance and then shared.
 * The same presenter instance goes to StudioActivity or StudioFragment, whichever this component
 * injects. Build it through Builder with both the module and the app component set, then call
 * inject.
 */
package vip.uptime.c.app.modules.find.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import vip.uptime.c.app.modules.find.contract.StudioContract;
import vip.uptime.c.app.modules.find.di.module.ProvideStudioModelFactory;
import vip.uptime.c.app.modules.find.di.module.ProvideStudioViewFactory;
import vip.uptime.c.app.modules.find.di.module.StudioModule;
import vip.uptime.app.modules.find.model.StudioModel;
import vip.uptime.app.modules.find.model.StudioModelFactory;
import vip.uptime.app.modules.find.presenter.StudioPresenter;
import vip.uptime.app.modules.find.presenter.StudioPresenterFactory;
import vip.uptime.c.app.modules.find.ui.activity.StudioActivity;
import vip.uptime.c.app.modules.find.ui.fragment.StudioFragment;
import vip.uptime.core.base.BaseFragment_MembersInjector;
import vip.uptime.core.base.BaseToolbarActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.IRepositoryManager;

public final class DaggerStudioComponent implements StudioComponent {
  /**
   * Not cached: each get asks the app component again for its repository manager.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<StudioModel> studioModelProvider;

  private Provider<StudioContract.Model> provideModelProvider;

  private Provider<StudioContract.View2> provideViewProvider;

  private Provider<StudioPresenter> studioPresenterProvider;

  private DaggerStudioComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each provider takes the ones created before it, so the repository
   * manager comes first and the presenter last.
   */
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.studioModelProvider =
        DoubleCheck.provider(StudioModelFactory.create(repositoryManagerProvider));

    this.provideModelProvider =
        DoubleCheck.provider(
            ProvideStudioModelFactory.create(builder.studioModule, studioModelProvider));

    this.provideViewProvider =
        DoubleCheck.provider(ProvideStudioViewFactory.create(builder.studioModule));

    // DoubleCheck makes studioPresenterProvider.get() return one shared presenter for the life of
    // this component.
    this.studioPresenterProvider =
        DoubleCheck.provider(
            StudioPresenterFactory.create(provideModelProvider, provideViewProvider));
  }

  @Override
  public void inject(StudioActivity activity) {
    injectStudioActivity(activity);
  }

  @Override
  public void inject(StudioFragment fragment) {
    injectStudioFragment(fragment);
  }

  private StudioActivity injectStudioActivity(StudioActivity instance) {
    // Sets the base activity's presenter field; the first get() builds the whole chain from
    // repository manager to presenter.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, studioPresenterProvider.get());
    return instance;
  }

  private StudioFragment injectStudioFragment(StudioFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, studioPresenterProvider.get());
    return instance;
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Fails fast with a NullPointerException carrying this message if the app component yields
      // no repository manager.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private StudioModule studioModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; a missing one throws IllegalStateException naming the absent type,
     * so the failure happens here and not later during injection.
     */
    public StudioComponent build() {
      if (studioModule == null) {
        throw new IllegalStateException(StudioModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStudioComponent(this);
    }

    public Builder studioModule(StudioModule studioModule) {
      this.studioModule = Preconditions.checkNotNull(studioModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
