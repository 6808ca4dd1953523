/*
 * Gives the IM student list fragment its presenter from a chain of Dagger providers. The Builder
 * gathers a ContactsIMStudentListModule through module and an AppComponent through initialize.
 * build refuses to go on without either, and the constructor links the repository manager, model,
 * view and presenter providers in that order. inject reads the presenter off the end of the chain,
 * as in builder().module(module).initialize(app).build().inject(fragment).
 */
package vip.uptime.app.modules.message.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import vip.uptime.app.modules.message.model.ContactsIMStudentListModel;
import vip.uptime.app.modules.message.module.ContactsIMStudentListModelFactory;
import vip.uptime.app.modules.message.module.ContactsIMStudentListModule;
import vip.uptime.app.modules.message.module.ContactsIMStudentListViewFactory;
import vip.uptime.app.modules.message.presenter.ContactsIMStudentListPresenter;
import vip.uptime.app.modules.message.presenter.ContactsIMStudentListPresenterFactory;
import vip.uptime.c.app.modules.message.contract.ContactsIMStudentListContract;
import vip.uptime.c.app.modules.message.ui.fragment.ContactsIMStudentListFragment;
import vip.uptime.core.base.BaseFragment_MembersInjector;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.IRepositoryManager;

/**
 * Builds the IM student list graph: repository manager, then model, view and presenter, each
 * memoized once per component.
 */
public final class DaggerContactsIMStudentListFragmentComponent {
  /**
   * Not memoized: it forwards straight to the app component, and caching begins with the model
   * provider.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<ContactsIMStudentListModel> contactsIMStudentListModelProvider;

  /**
   * The presenter works with the model through this contract type, which the module's factory
   * adapts from the concrete student list model.
   */
  private Provider<ContactsIMStudentListContract.ContactsIMStudentListModel2> modelProvider;

  private Provider<ContactsIMStudentListContract.ContactsIMStudentListView> viewProvider;

  private Provider<ContactsIMStudentListPresenter> presenterProvider;

  /**
   * Private, so every instance has come through Builder.build and its checks.
   */
  private DaggerContactsIMStudentListFragmentComponent(Builder builder) {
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
    // The model package's factory is spelled out because the imported one with the same simple
    // name is in the module package and is a different class, one that takes the module and the
    // model. DoubleCheck delays the model until its first get and then keeps it.
    this.contactsIMStudentListModelProvider =
        DoubleCheck.provider(vip.uptime.app.modules.message.model.ContactsIMStudentListModelFactory.create(repositoryManagerProvider));
    this.modelProvider =
        DoubleCheck.provider(ContactsIMStudentListModelFactory.create(builder.contactsIMStudentListModule, contactsIMStudentListModelProvider));
    // Built from the module only; the view has no link to the repository manager.
    this.viewProvider =
        DoubleCheck.provider(ContactsIMStudentListViewFactory.create(builder.contactsIMStudentListModule));
    this.presenterProvider =
        DoubleCheck.provider(ContactsIMStudentListPresenterFactory.create(modelProvider, viewProvider));
  }

  /**
   * With the presenter memoized, two inject calls on the same component give both fragments one
   * presenter.
   */
  public void inject(ContactsIMStudentListFragment fragment) {
    injectContactsIMStudentListFragment(fragment);
  }

  private ContactsIMStudentListFragment injectContactsIMStudentListFragment(ContactsIMStudentListFragment instance) {
    // This first get is what creates the presenter; after that it returns the stored one.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ContactsIMStudentListModule contactsIMStudentListModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; a missing one fails here rather than at first use inside a
     * provider.
     */
    public DaggerContactsIMStudentListFragmentComponent build() {
      // The module test comes first, so when nothing was set the error mentions the module.
      if (contactsIMStudentListModule == null) {
        throw new IllegalStateException(ContactsIMStudentListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerContactsIMStudentListFragmentComponent(this);
    }

    /**
     * checkNotNull throws on null here, at the setter, instead of leaving it for build.
     */
    public Builder module(ContactsIMStudentListModule contactsIMStudentListModule) {
      this.contactsIMStudentListModule = Preconditions.checkNotNull(contactsIMStudentListModule);
      return this;
    }

    /**
     * Only keeps the app component; nothing is wired until build runs the component's initialize.
     */
    public Builder initialize(AppComponent appComponent) {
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
