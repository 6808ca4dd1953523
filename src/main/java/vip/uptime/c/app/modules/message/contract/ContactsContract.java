package vip.uptime.c.app.modules.message.contract;

import android.content.Context;

import io.reactivex.Observable;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.message.entity.ContactsListEntity;
import vip.uptime.c.app.modules.message.entity.qo.ContactsListQo;
import vip.uptime.c.app.modules.user.entity.qo.AddFollowQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

/**
 * Contract for the contacts tabs (friends, follows, groups, contacts), with follow and unfollow.
 */
public interface ContactsContract {
    interface ContactsListView extends IView {
        /**
         * isRefresh true replaces the list with the page, false appends it.
         */
        void showContacts(boolean isRefresh, PageData<ContactsListEntity> data);

        void onFollowResult(boolean follow, ContactsListEntity entity);

        Context getContext();
    }

    interface ContactsListModel2 extends IModel {
        /**
         * contactsType picks the list: 0 friends, 1 follows, 2 groups, 4 contacts.
         */
        Observable<PageData<ContactsListEntity>> getContactsList(int contactsType, ContactsListQo contactsListQo);

        Observable<ResultData> updateFollow(boolean isFollow, AddFollowQo qo);
    }
}
