package vip.uptime.c.app.modules.message.contract;

import android.content.Context;

import io.reactivex.Observable;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.message.entity.SysMessageEntity;
import vip.uptime.c.app.modules.message.entity.qo.ReadMessageQo;
import vip.uptime.c.app.modules.message.entity.qo.SysMessageQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

/**
 * Contract for the paged system messages, which can be marked read.
 */
public interface SysMessageContract {
    interface SysMessageView extends IView {
        /**
         * isRefresh true replaces the list with the page, false appends it.
         */
        void onDataLoaded(boolean isRefresh, PageData<SysMessageEntity> pageData);

        /**
         * Called after a message was marked read.
         */
        void onLoadFinished();

        Context getContext();
    }

    interface SysMessageModel extends IModel {
        Observable<PageData<SysMessageEntity>> getSysMessages(SysMessageQo sysMessageQo);

        Observable<ResultData> markRead(ReadMessageQo readMessageQo);
    }
}
