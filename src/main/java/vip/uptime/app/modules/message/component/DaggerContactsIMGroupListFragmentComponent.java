/*
 * Connects the IM group list fragment to its presenter through linked Dagger providers. The
 * Builder takes a ContactsIMGroupListModule through initialize and an AppComponent through
 * appComponent. build checks both, and the constructor chains them into providers for the
 * repository manager, model, view and presenter in that order. inject then sets the fragment's
 * presenter from the end of that chain, as in
 * builder().initialize(module).appComponent(app).build().inject(fragment).
 */
package vip.uptime.app.modules.message.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import vip.uptime.app.modules.message.model.ContactsIMGroupListModel;
import vip.uptime.app.modules.message.module.ContactsIMGroupListModelFactory;
import vip.uptime.app.modules.message.module.ContactsIMGroupListModule;
import vip.uptime.app.modules.message.module.ContactsIMGroupListViewFactory;
import vip.uptime.app.modules.message.presenter.ContactsIMGroupListPresenter;
import vip.uptime.app.modules.message.presenter.ContactsIMGroupListPresenterFactory;
import vip.uptime.c.app.modules.message.contract.ContactsIMGroupListContract;
import vip.uptime.c.app.modules.message.ui.fragment.ContactsIMGroupListFragment;
import vip.uptime.core.base.BaseFragment_MembersInjector;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.IRepositoryManager;

/**
 * Builds the IM group list graph: repository manager, then model, view and presenter, each memoized
 * once per component.
 */
public final class DaggerContactsIMGroupListFragmentComponent {
  /**
   * Plain provider without DoubleCheck; memoization starts one step later, with the model.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<ContactsIMGroupListModel> contactsIMGroupListModelProvider;

  /**
   * The presenter receives the model through this contract type, which the module's factory
   * produces from the concrete model.
   */
  private Provider<ContactsIMGroupListContract.ContactsIMGroupListModel2> modelProvider;

  private Provider<ContactsIMGroupListContract.ContactsIMGroupListView> viewProvider;

  private Provider<ContactsIMGroupListPresenter> presenterProvider;

  /**
   * Private; only Builder.build creates instances, and only after both inputs are set.
   */
  private DaggerContactsIMGroupListFragmentComponent(Builder builder) {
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
    // Written in full because the imported factory with the same simple name, from the module
    // package, is a separate class that takes the module as well. Wrapping this one in DoubleCheck
    // builds the model on its first get and keeps it after that.
    this.contactsIMGroupListModelProvider =
        DoubleCheck.provider(vip.uptime.app.modules.message.model.ContactsIMGroupListModelFactory.create(repositoryManagerProvider));
    this.modelProvider =
        DoubleCheck.provider(ContactsIMGroupListModelFactory.create(builder.contactsIMGroupListModule, contactsIMGroupListModelProvider));
    // Needs only the module, so the view does not depend on the repository manager.
    this.viewProvider =
        DoubleCheck.provider(ContactsIMGroupListViewFactory.create(builder.contactsIMGroupListModule));
    this.presenterProvider =
        DoubleCheck.provider(ContactsIMGroupListPresenterFactory.create(modelProvider, viewProvider));
  }

  /**
   * The presenter is memoized, so repeated inject calls on one component share a single presenter.
   */
  public void inject(ContactsIMGroupListFragment fragment) {
    injectContactsIMGroupListFragment(fragment);
  }

  private ContactsIMGroupListFragment injectContactsIMGroupListFragment(ContactsIMGroupListFragment instance) {
    // Fragments receive the presenter through the BaseFragment members injector; the first get
    // here is the one that creates it.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ContactsIMGroupListModule contactsIMGroupListModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; a missing one fails here rather than at first use inside a
     * provider.
     */
    public DaggerContactsIMGroupListFragmentComponent build() {
      // The module is checked first, so with neither input set the exception names the module.
      if (contactsIMGroupListModule == null) {
        throw new IllegalStateException(ContactsIMGroupListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerContactsIMGroupListFragmentComponent(this);
    }

    /**
     * Stores the module and rejects null immediately through checkNotNull; no provider exists
     * until build.
     */
    public Builder initialize(ContactsIMGroupListModule contactsIMGroupListModule) {
      this.contactsIMGroupListModule = Preconditions.checkNotNull(contactsIMGroupListModule);
      return this;
    }

    /**
     * Same null check as the module setter; the two setters can be called in either order before
     * build.
     */
    public Builder appComponent(AppComponent appComponent) {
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
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
