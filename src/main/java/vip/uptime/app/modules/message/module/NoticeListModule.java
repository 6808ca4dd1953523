/*
 * Keeps the view given at construction and exposes it, and the concrete notice-list model, under
 * their contract types for the view and model factories.
 */
package vip.uptime.app.modules.message.module;

import vip.uptime.c.app.modules.message.contract.NoticeContract.NoticeListContract;
import vip.uptime.c.app.modules.message.contract.NoticeContract.NoticeListContractView;
import vip.uptime.app.modules.message.model.NoticeListModel;

public class NoticeListModule {
    private NoticeListContractView view;

    public NoticeListModule(NoticeListContractView view) {
        this.view = view;
    }

    NoticeListContractView provideView(){
        return this.view;
    }

    /**
     * Returns its argument unchanged, upcast to the NoticeListContract type.
     */
    NoticeListContract provideModel(NoticeListModel noticeListModel){
        return noticeListModel;
    }
}
