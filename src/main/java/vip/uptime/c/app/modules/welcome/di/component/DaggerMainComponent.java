/*
 * Builds the object graph for MainActivity. The Builder collects a MainModule and an AppComponent,
 * then initialize chains the providers: the repository manager feeds MainModel, the module exposes
 * it as the Model, and the Model and View feed MainPresenter. Every provider except the repository
 * one is wrapped in DoubleCheck, so each object is created on its first get and then reused for
 * the life of this component. inject is the only entry point, and it is where the presenter, and
 * with it the whole chain, is first built.
 */
package vip.uptime.c.app.modules.welcome.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import vip.uptime.c.app.modules.welcome.di.module.MainModule;
import vip.uptime.c.app.modules.welcome.di.module.ProvideModelFactory;
import vip.uptime.c.app.modules.welcome.di.module.ProvideViewFactory;
import vip.uptime.c.app.modules.welcome.contract.MainContract;
import vip.uptime.c.app.modules.welcome.model.MainModel;
import vip.uptime.c.app.modules.welcome.model.MainModelFactory;
import vip.uptime.c.app.modules.welcome.presenter.MainPresenter;
import vip.uptime.c.app.modules.welcome.presenter.MainPresenterFactory;
import vip.uptime.c.app.modules.welcome.ui.activity.MainActivity;
import vip.uptime.c.app.modules.welcome.ui.activity.MainActivityMembersInjector;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.IRepositoryManager;

public final class DaggerMainComponent implements MainComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<MainModel> mainModelProvider;

  private Provider<MainContract.Model> modelProvider;

  private Provider<MainContract.View2> viewProvider;

  private Provider<MainPresenter> presenterProvider;

  private DaggerMainComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each provider is built from the fields assigned above it, and reordering
   * would pass null providers into the factories. Nothing is instantiated here; the factories only
   * run when presenterProvider.get() is called.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.mainModelProvider =
        DoubleCheck.provider(MainModelFactory.create(repositoryManagerProvider));
    this.modelProvider =
        DoubleCheck.provider(ProvideModelFactory.create(builder.mainModule, mainModelProvider));
    this.viewProvider = DoubleCheck.provider(ProvideViewFactory.create(builder.mainModule));
    this.presenterProvider =
        DoubleCheck.provider(MainPresenterFactory.create(modelProvider, viewProvider));
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    // The first call creates the presenter, which pulls in the model and view. Any later injection
    // through this same component receives the same cached presenter.
    MainActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private MainModule mainModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters are mandatory: a missing one fails here with IllegalStateException, while a
     * null argument already fails in the setter with NullPointerException.
     */
    public MainComponent build() {
      if (mainModule == null) {
        throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    public Builder mainModule(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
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
      // Not cached, so each get asks the AppComponent again, and a null repository manager throws
      // NullPointerException with this message. Only the DoubleCheck-wrapped MainModel provider
      // calls it, so within one component it runs once.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
