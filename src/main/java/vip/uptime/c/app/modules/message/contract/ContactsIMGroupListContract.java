/*
 * Declares the view and model for the chat group list. The model fetches one page of
 * ContactsIMGroupEntity, and the view receives a page of that same type in showGroups.
 */
package vip.uptime.c.app.modules.message.contract;

import android.content.Context;

import io.reactivex.Observable;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.modules.message.entity.ContactsIMGroupEntity;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

/**
 * Contract for the list of the user's chat groups.
 */
public interface ContactsIMGroupListContract {
    interface ContactsIMGroupListView extends IView {
        void showGroups(PageData<ContactsIMGroupEntity> data);

        Context getContext();
    }

    interface ContactsIMGroupListModel2 extends IModel {
        /**
         * Takes no argument, like MessageApi.getGroupList, which posts without a body, so no
         * paging or filter can be passed from here.
         */
        Observable<PageData<ContactsIMGroupEntity>> getGroupList();
    }
}
