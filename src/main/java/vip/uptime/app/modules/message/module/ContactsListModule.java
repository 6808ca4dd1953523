/*
 * Keeps the view passed in at construction and exposes it, and the concrete contacts-list model,
 * under their contract types for the two factories.
 */
package vip.uptime.app.modules.message.module;

import vip.uptime.c.app.modules.message.contract.ContactsContract.ContactsListModel2;
import vip.uptime.c.app.modules.message.contract.ContactsContract.ContactsListView;
import vip.uptime.app.modules.message.model.ContactsListModel;

public class ContactsListModule {
    private ContactsListView view;

    public ContactsListModule(ContactsListView view) {
        this.view = view;
    }

    ContactsListView provideView(){
        return this.view;
    }

    /**
     * Returns its argument unchanged, typed as the contract model.
     */
    ContactsListModel2 provideModel(ContactsListModel model){
        return model;
    }
}
