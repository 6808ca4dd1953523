/*
 * Creates ContactsListPresenter objects for Dagger by pulling a ContactsListModel2 and a
 * ContactsListView from two providers each time one is requested.
 */
package vip.uptime.app.modules.message.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;
import vip.uptime.c.app.modules.message.contract.ContactsContract;

public final class ContactsListPresenterFactory
        implements Factory<ContactsListPresenter> {
    private final Provider<ContactsContract.ContactsListModel2> modelProvider;
    /**
     * Resolved lazily inside createPresenter rather than in the constructor.
     */
    private final Provider<ContactsContract.ContactsListView> viewProvider;

    public ContactsListPresenterFactory(
            Provider<ContactsContract.ContactsListModel2> modelProvider,
            Provider<ContactsContract.ContactsListView> viewProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    @Override
    public ContactsListPresenter get() {
        return createPresenter();
    }

    public ContactsListPresenter createPresenter() {
        // The providers are asked in argument order, model first and then view, and the pair goes
        // straight into the presenter constructor.
        return new ContactsListPresenter(
                modelProvider.get(), viewProvider.get());
    }

    /**
     * Static alternative to the constructor.
     */
    public static ContactsListPresenterFactory create(
            Provider<ContactsContract.ContactsListModel2> modelProvider,
            Provider<ContactsContract.ContactsListView> viewProvider) {
        return new ContactsListPresenterFactory(modelProvider, viewProvider);
    }
}
