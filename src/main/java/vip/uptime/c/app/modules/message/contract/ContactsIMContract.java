package vip.uptime.c.app.modules.message.contract;

import android.app.Activity;

import io.reactivex.Observable;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.message.entity.ContactsIMEntity;
import vip.uptime.c.app.modules.message.entity.createGroupEntity;
import vip.uptime.c.app.modules.message.entity.qo.ContactsIMQo;
import vip.uptime.c.app.modules.message.entity.qo.JoinGroupQo;
import vip.uptime.c.app.modules.message.entity.qo.createGroupQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

/**
 * Contract for picking contacts to create a chat group or to add members to one.
 */
public interface ContactsIMContract {
    interface ContactsIMView extends IView {
        void setContacts(PageData<ContactsIMEntity> data);

        void onAddSuccess();

        void onJoinSuccess();

        /**
         * Called when the server refuses some of the members (error code 101).
         */
        void onPartialSuccess();

        Activity getActivity();
    }

    interface ContactsIMModel2 extends IModel {
        Observable<PageData<ContactsIMEntity>> getContacts(ContactsIMQo params);

        Observable<ResultData<createGroupEntity>> createGroup(createGroupQo createGroupQo);

        Observable<ResultData> joinGroup(JoinGroupQo joinGroupQo);
    }
}
