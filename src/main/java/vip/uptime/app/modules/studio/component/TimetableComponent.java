/*
 * Wires the month timetable activity to its presenter through Dagger providers, behind the
 * TimetableActivityComponent interface. Callers get a Builder from builder(), set a
 * TimetableModule and an AppComponent, and call build(). The constructor then chains the providers
 * from the repository manager to the presenter. Creation waits for the first inject, after which
 * DoubleCheck keeps each object, so every inject from one component shares the same presenter.
 */
package vip.uptime.app.modules.studio.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import vip.uptime.app.modules.studio.di.TimetableComponentFactory;
import vip.uptime.app.modules.studio.di.TimetableModule;
import vip.uptime.app.modules.studio.di.TimetableProviderFactory;
import vip.uptime.app.modules.studio.presenter.TimetablePresenter;
import vip.uptime.app.modules.studio.presenter.TimetablePresenterFactory;
import vip.uptime.c.app.modules.studio.contract.TimetableMonthContract;
import vip.uptime.c.app.modules.studio.model.TimetableModel;
import vip.uptime.c.app.modules.studio.model.TimetableModelFactory;
import vip.uptime.c.app.modules.studio.ui.activity.TimetableActivity;
import vip.uptime.core.base.BaseToolbarActivity_MembersInjector;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.IRepositoryManager;

/**
 * Builds the month timetable graph: repository manager, then model, view and presenter, each
 * memoized once per component.
 */
public final class TimetableComponent implements TimetableActivityComponent {
  /**
   * Unmemoized; the DoubleCheck on the timetable model keeps the component to a single model.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<TimetableModel> timetableModelProvider;

  private Provider<TimetableMonthContract.Model> modelProvider;

  private Provider<TimetableMonthContract.View2> viewProvider;

  private Provider<TimetablePresenter> presenterProvider;

  private TimetableComponent(Builder builder) {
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
    this.timetableModelProvider =
        DoubleCheck.provider(TimetableModelFactory.create(repositoryManagerProvider));
    // TimetableProviderFactory adapts the concrete model to the month contract's Model, using the
    // module captured from the builder at construction.
    this.modelProvider =
        DoubleCheck.provider(TimetableProviderFactory.create(builder.timetableModule, timetableModelProvider));
    // Supplied by the module alone, so no repository access is involved.
    this.viewProvider =
        DoubleCheck.provider(TimetableComponentFactory.create(builder.timetableModule));
    this.presenterProvider =
        DoubleCheck.provider(TimetablePresenterFactory.create(modelProvider, viewProvider));
  }

  @Override
  public void inject(TimetableActivity activity) {
    injectTimetableActivity(activity);
  }

  private TimetableActivity injectTimetableActivity(TimetableActivity instance) {
    // The first call triggers the full chain down to the repository manager; a second activity
    // injected by this component gets the same presenter.
    BaseToolbarActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private TimetableModule timetableModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; a missing one fails here rather than at first use inside a
     * provider.
     */
    public TimetableActivityComponent build() {
      // With both fields unset, the module check runs first, so the error names TimetableModule.
      if (timetableModule == null) {
        throw new IllegalStateException(TimetableModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Returned as the interface type, so holders of the result can only call inject.
      return new TimetableComponent(this);
    }

    public Builder timetableModule(TimetableModule timetableModule) {
      // A null argument fails at once with a NullPointerException; build's check only catches a
      // setter that was never called.
      this.timetableModule = Preconditions.checkNotNull(timetableModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Stores the reference only; the component reads it once during initialize.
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
      // Each get calls repositoryManager again, with no caching at this level.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
