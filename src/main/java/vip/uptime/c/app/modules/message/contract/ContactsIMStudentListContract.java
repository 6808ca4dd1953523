package vip.uptime.c.app.modules.message.contract;

import android.app.Activity;
import android.content.Context;

import io.reactivex.Observable;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.message.entity.ContactsIMStudentEntity;
import vip.uptime.c.app.modules.message.entity.ContactsListEntity;
import vip.uptime.c.app.modules.message.entity.qo.ContactsIMQo;
import vip.uptime.c.app.modules.user.entity.qo.AddFollowQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

/**
 * Contract for the student contact list, with follow and unfollow.
 */
public interface ContactsIMStudentListContract {
    interface ContactsIMStudentListView extends IView {
        void showContacts(PageData<ContactsIMStudentEntity> data);

        /**
         * Called after the server accepted a follow change; contact is the row it belongs to.
         */
        void showFollowResult(boolean followed, ContactsListEntity contact);

        Activity getActivity5();

        Context getContext();
    }

    interface ContactsIMStudentListModel2 extends IModel {
        Observable<PageData<ContactsIMStudentEntity>> getStudents(ContactsIMQo contactsIMQo);

        /**
         * isFollow true follows the user, false cancels the follow.
         */
        Observable<ResultData> updateFollow(boolean isFollow, AddFollowQo qo);
    }
}
