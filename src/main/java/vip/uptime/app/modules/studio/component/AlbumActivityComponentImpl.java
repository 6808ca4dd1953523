/*
 * Builds the object graph that hands an AlbumActivity its presenter. A caller gets a builder, sets
 * an AlbumModule and an AppComponent, and calls build, which wires a chain of providers. The app
 * component's repository manager feeds the AlbumModel. That model and the module feed the contract
 * Model, the module alone feeds the View2, and both of those feed the AlbumPresenter. inject then
 * takes the presenter from the end of the chain and stores it on the activity.
 */
package vip.uptime.app.modules.studio.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import vip.uptime.app.modules.studio.di.AlbumComponentFactory;
import vip.uptime.app.modules.studio.di.AlbumModule;
import vip.uptime.app.modules.studio.di.AlbumProviderFactory;
import vip.uptime.app.modules.studio.presenter.AlbumPresenter;
import vip.uptime.app.modules.studio.presenter.AlbumPresenterFactory;
import vip.uptime.c.app.modules.studio.contract.AlbumListContract;
import vip.uptime.c.app.modules.studio.model.AlbumModel;
import vip.uptime.c.app.modules.studio.model.AlbumModelFactory;
import vip.uptime.c.app.modules.studio.ui.activity.AlbumActivity;
import vip.uptime.core.base.BaseToolbarActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.IRepositoryManager;

public final class AlbumActivityComponentImpl implements AlbumActivityComponent {
  private AlbumActivityRepositoryManagerProvider repositoryManagerProvider;

  private Provider<AlbumModel> albumModelProvider;

  /**
   * Holds the AlbumListContract.Model, made from the module and the cached AlbumModel provider.
   */
  private Provider<AlbumListContract.Model> albumDependencyProvider;

  /**
   * Holds the View2, which depends only on the module.
   */
  private Provider<AlbumListContract.View2> albumSourceProvider;

  private Provider<AlbumPresenter> albumPresenterProvider;

  /**
   * Private, so an instance can only come from build, after both inputs have been checked.
   */
  private AlbumActivityComponentImpl(AlbumActivityComponentBuilder builder) {
    initialize(builder);
  }

  public static AlbumActivityComponentBuilder builder() {
    return new AlbumActivityComponentBuilder();
  }

  /**
   * Order matters: each line passes in providers assigned on earlier lines. Moving a line above
   * the one it depends on would hand its factory a field that is still null.
   */
  private void initialize(final AlbumActivityComponentBuilder builder) {
    this.repositoryManagerProvider = new AlbumActivityRepositoryManagerProvider(builder.appComponent);
    // DoubleCheck caches the first value it produces. The model is created on first demand, not
    // here, and is then reused for the life of this component.
    this.albumModelProvider = DoubleCheck.provider(AlbumModelFactory.create(repositoryManagerProvider));
    this.albumDependencyProvider = DoubleCheck.provider(AlbumProviderFactory.create(builder.albumModule, albumModelProvider));
    this.albumSourceProvider = DoubleCheck.provider(AlbumComponentFactory.create(builder.albumModule));
    // Because every step is cached, injecting two activities with the same component gives both
    // the same presenter instance.
    this.albumPresenterProvider = DoubleCheck.provider(AlbumPresenterFactory.create(albumDependencyProvider, albumSourceProvider));
  }

  @Override
  public void inject(AlbumActivity activity) {
    injectAlbumActivity(activity);
  }

  private AlbumActivity injectAlbumActivity(AlbumActivity instance) {
    // The first get builds the presenter, and later calls on this component return that same
    // object. It is stored in the activity's base-class presenter member.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, albumPresenterProvider.get());
    return instance;
  }

  public static final class AlbumActivityComponentBuilder {
    private AlbumModule albumModule;

    private AppComponent appComponent;

    private AlbumActivityComponentBuilder() {
    }

    /**
     * albumModule is checked before appComponent, so when both are missing the message names
     * AlbumModule.
     */
    public AlbumActivityComponent build() {
      if (albumModule == null) {
        throw new IllegalStateException(AlbumModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new AlbumActivityComponentImpl(this);
    }

    public AlbumActivityComponentBuilder albumModule(AlbumModule albumModule) {
      // A null argument fails here with a NullPointerException. Calling the setter again replaces
      // the earlier module.
      this.albumModule = Preconditions.checkNotNull(albumModule);
      return this;
    }

    public AlbumActivityComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the app component to the Provider interface that the model factory takes. It is not
   * wrapped in DoubleCheck, so each get asks the app component again.
   */
  private static class AlbumActivityRepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AlbumActivityRepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null repository manager fails at once with a NullPointerException carrying this message,
      // instead of being passed on to the model.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
