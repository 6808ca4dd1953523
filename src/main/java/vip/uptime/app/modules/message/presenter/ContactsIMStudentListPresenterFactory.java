/*
 * Hands Dagger new ContactsIMStudentListPresenter objects, each assembled from the current values
 * of an injected model provider and view provider.
 */
package vip.uptime.app.modules.message.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;
import vip.uptime.c.app.modules.message.contract.ContactsIMStudentListContract;

public final class ContactsIMStudentListPresenterFactory
        implements Factory<ContactsIMStudentListPresenter> {
    /**
     * Both providers are kept rather than their values, so nothing is resolved until a presenter
     * is requested.
     */
    private final Provider<ContactsIMStudentListContract.ContactsIMStudentListModel2> modelProvider;
    private final Provider<ContactsIMStudentListContract.ContactsIMStudentListView> viewProvider;

    public ContactsIMStudentListPresenterFactory(
            Provider<ContactsIMStudentListContract.ContactsIMStudentListModel2> modelProvider,
            Provider<ContactsIMStudentListContract.ContactsIMStudentListView> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public ContactsIMStudentListPresenter get() {
        // Every call yields a separate presenter because createPresenter performs no caching.
        return createPresenter();
    }

    public ContactsIMStudentListPresenter createPresenter() {
        return new ContactsIMStudentListPresenter(
                modelProvider.get(), viewProvider.get());
    }

    /**
     * Static shorthand for the constructor, taking the providers in model-then-view order.
     */
    public static ContactsIMStudentListPresenterFactory create(
            Provider<ContactsIMStudentListContract.ContactsIMStudentListModel2> modelProvider,
            Provider<ContactsIMStudentListContract.ContactsIMStudentListView> viewProvider) {
        return new ContactsIMStudentListPresenterFactory(modelProvider, viewProvider);
    }
}
