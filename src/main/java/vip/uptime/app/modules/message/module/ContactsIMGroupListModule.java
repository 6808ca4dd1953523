/*
 * Holds the view passed in at construction and exposes it, and the concrete group-list model,
 * under their contract types for the view and model factories.
 */
package vip.uptime.app.modules.message.module;

import vip.uptime.c.app.modules.message.contract.ContactsIMGroupListContract.ContactsIMGroupListModel2;
import vip.uptime.c.app.modules.message.contract.ContactsIMGroupListContract.ContactsIMGroupListView;
import vip.uptime.app.modules.message.model.ContactsIMGroupListModel;

public class ContactsIMGroupListModule {

    private ContactsIMGroupListView view;

    public ContactsIMGroupListModule(ContactsIMGroupListView view) {
        this.view = view;
    }

    ContactsIMGroupListView provideView(){
        return this.view;
    }

    /**
     * Returns its argument unchanged, upcast to the contract model interface.
     */
    ContactsIMGroupListModel2 provideModel(ContactsIMGroupListModel model){
        return model;
    }
}
