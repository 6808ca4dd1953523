/*
 * Wires the timetable list presenter into two fragment types through Dagger providers, behind the
 * TimetableListFragmentComponent interface. A Builder from builder() must receive a
 * TimetableListModule and an AppComponent before build(). The constructor then chains the
 * providers from the repository manager to the presenter. Nothing is created until the first
 * inject. From then on DoubleCheck keeps the presenter, model and view, so both fragment types
 * injected by one component share a single presenter instance.
 */
package vip.uptime.app.modules.studio.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import vip.uptime.app.modules.studio.di.TimetableListComponentFactory;
import vip.uptime.app.modules.studio.di.TimetableListModule;
import vip.uptime.app.modules.studio.di.TimetableListProviderFactory;
import vip.uptime.app.modules.studio.presenter.TimetableListPresenter;
import vip.uptime.app.modules.studio.presenter.TimetableListPresenterFactory;
import vip.uptime.c.app.modules.studio.contract.TimetableContract;
import vip.uptime.c.app.modules.studio.model.TimetableListModel;
import vip.uptime.c.app.modules.studio.model.TimetableListModelFactory;
import vip.uptime.c.app.modules.studio.ui.fragment.TimetableListFragment;
import vip.uptime.c.app.modules.studio.ui.fragment.TimetableListTeacherUserFragment;
import vip.uptime.core.base.BaseFragment_MembersInjector;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.IRepositoryManager;

/**
 * Builds the timetable list graph for both timetable list fragments: repository manager, then
 * model, view and presenter, each memoized once per component.
 */
public final class TimetableListComponent implements TimetableListFragmentComponent {
  /**
   * Not memoized; a single list model per component comes from the DoubleCheck around the model
   * provider that consumes it.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<TimetableListModel> timetableListModelProvider;

  private Provider<TimetableContract.Model> modelProvider;

  private Provider<TimetableContract.View2> viewProvider;

  private Provider<TimetableListPresenter> presenterProvider;

  private TimetableListComponent(Builder builder) {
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
    this.timetableListModelProvider =
        DoubleCheck.provider(TimetableListModelFactory.create(repositoryManagerProvider));
    // TimetableListProviderFactory maps the module and the concrete list model to the contract
    // Model the presenter uses.
    this.modelProvider =
        DoubleCheck.provider(TimetableListProviderFactory.create(builder.timetableListModule, timetableListModelProvider));
    // TimetableListComponentFactory takes only the module and supplies View2, so the view needs no
    // repository access.
    this.viewProvider =
        DoubleCheck.provider(TimetableListComponentFactory.create(builder.timetableListModule));
    this.presenterProvider =
        DoubleCheck.provider(TimetableListPresenterFactory.create(modelProvider, viewProvider));
  }

  /**
   * Both overloads below reach the same presenterProvider; only the fragment type differs.
   */
  @Override
  public void inject(TimetableListFragment fragment) {
    injectTimetableListFragment(fragment);
  }

  @Override
  public void inject(TimetableListTeacherUserFragment fragment) {
    injectTimetableListTeacherUserFragment(fragment);
  }

  private TimetableListFragment injectTimetableListFragment(TimetableListFragment instance) {
    // Whichever fragment is injected first triggers the chain from presenter down to repository
    // manager; the other reuses the stored presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private TimetableListTeacherUserFragment injectTimetableListTeacherUserFragment(TimetableListTeacherUserFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private TimetableListModule timetableListModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; a missing one fails here rather than at first use inside a
     * provider.
     */
    public TimetableListFragmentComponent build() {
      // The module is checked first, so with neither value set the message names
      // TimetableListModule.
      if (timetableListModule == null) {
        throw new IllegalStateException(TimetableListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Each build call creates a separate component with its own memoized objects, so fragments
      // injected through different components do not share a presenter.
      return new TimetableListComponent(this);
    }

    public Builder module(TimetableListModule timetableListModule) {
      // Null fails here with a NullPointerException; calling the setter again replaces the earlier
      // module.
      this.timetableListModule = Preconditions.checkNotNull(timetableListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Only stores the reference, which the component reads once when it is built.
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
      // repositoryManager is asked again on each get; no value is kept here.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
