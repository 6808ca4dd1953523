/*
 * Builds and holds the object graph behind CircleOfFriendsComponent. The Builder collects a
 * CircleOfFriendsModule and an AppComponent, and build checks that both are set. Then initialize
 * chains memoizing providers from the app's repository manager through the model and view up to
 * the presenter. Nothing is created while wiring: the first inject call pulls the presenter, which
 * pulls the model, repository manager and view. Every link except the repository-manager lookup is
 * memoized, so one component instance hands the same presenter to every fragment or activity it
 * injects.
 */
package vip.uptime.app.modules.circleoffriends.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import vip.uptime.app.modules.circleoffriends.model.CircleOfFriendsModel;
import vip.uptime.app.modules.circleoffriends.model.CircleOfFriendsModelFactory;
import vip.uptime.app.modules.circleoffriends.module.CircleOfFriendsModule;
import vip.uptime.app.modules.circleoffriends.module.CircleOfFriendsModule_ProvideModelFactory;
import vip.uptime.app.modules.circleoffriends.module.CircleOfFriendsModule_ProvideViewFactory;
import vip.uptime.app.modules.circleoffriends.presenter.CircleOfFriendsPresenter;
import vip.uptime.app.modules.circleoffriends.presenter.CircleOfFriendsPresenterFactory;
import vip.uptime.c.app.modules.circleoffriends.contract.DynamicContract;
import vip.uptime.c.app.modules.circleoffriends.ui.activity.CircleOfFriendsFavoritActivity;
import vip.uptime.c.app.modules.circleoffriends.ui.activity.CircleOfFriendsSearchActivity;
import vip.uptime.c.app.modules.circleoffriends.ui.fragment.CircleOfFriendsFragment;
import vip.uptime.core.base.BaseFragment_MembersInjector;
import vip.uptime.core.base.BaseToolbarActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.IRepositoryManager;

public final class DaggerCircleOfFriendsComponent implements CircleOfFriendsComponent {
  /**
   * Not memoized, so every get asks the AppComponent again. It is only read through the memoized
   * model provider, so the lookup happens at most once per component.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<CircleOfFriendsModel> circleOfFriendsModelProvider;

  private Provider<DynamicContract.DynamicModel> modelProvider;

  private Provider<DynamicContract.DynamicView> viewProvider;

  private Provider<CircleOfFriendsPresenter> presenterProvider;

  private DaggerCircleOfFriendsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each create call keeps the provider reference it is given. A provider
   * must therefore be assigned before the one that consumes it. Swapping two steps would pass a
   * still-null field to a factory, which would then fail on the first inject.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    // DoubleCheck wraps the factory so that the first get builds the model and later calls return
    // that same object. Its locking means concurrent first calls still yield one instance.
    this.circleOfFriendsModelProvider =
        DoubleCheck.provider(
            CircleOfFriendsModelFactory.create(repositoryManagerProvider));
    this.modelProvider =
        DoubleCheck.provider(
            CircleOfFriendsModule_ProvideModelFactory.create(
                builder.module, circleOfFriendsModelProvider));
    this.viewProvider =
        DoubleCheck.provider(
            CircleOfFriendsModule_ProvideViewFactory.create(builder.module));
    this.presenterProvider =
        DoubleCheck.provider(
            CircleOfFriendsPresenterFactory.create(modelProvider, viewProvider));
  }

  @Override
  public void inject(CircleOfFriendsFragment fragment) {
    injectCircleOfFriendsFragment(fragment);
  }

  @Override
  public void inject(CircleOfFriendsSearchActivity activity) {
    injectCircleOfFriendsSearchActivity(activity);
  }

  @Override
  public void inject(CircleOfFriendsFavoritActivity activity) {
    injectCircleOfFriendsFavoritActivity(activity);
  }

  private CircleOfFriendsFragment injectCircleOfFriendsFragment(CircleOfFriendsFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private CircleOfFriendsSearchActivity injectCircleOfFriendsSearchActivity(CircleOfFriendsSearchActivity instance) {
    BaseToolbarActivity_MembersInjector.injectMPresenter(
        instance, presenterProvider.get());
    return instance;
  }

  private CircleOfFriendsFavoritActivity injectCircleOfFriendsFavoritActivity(CircleOfFriendsFavoritActivity instance) {
    BaseToolbarActivity_MembersInjector.injectMPresenter(
        instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private CircleOfFriendsModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Fails fast with an IllegalStateException naming the missing type. The setters reject null,
     * so a null field here can only mean the setter was never called.
     */
    public CircleOfFriendsComponent build() {
      if (module == null) {
        throw new IllegalStateException(CircleOfFriendsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCircleOfFriendsComponent(this);
    }

    /**
     * Throws NullPointerException on a null argument rather than storing it, so a null module is
     * caught here instead of at the first inject.
     */
    public Builder circleOfFriendsModule(CircleOfFriendsModule module) {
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

    /**
     * Each call goes back to the AppComponent. A null result becomes a NullPointerException with
     * this message instead of reaching the model factory.
     */
    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
