package vip.uptime.c.app.modules.message.contract;

import android.app.Activity;

import io.reactivex.Observable;

import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.message.entity.qo.ReadMessageQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

/**
 * Contract for the notice list, whose presenter only marks notices read.
 */
public interface NoticeContract {
    interface NoticeListContractView extends IView {
        /**
         * Called after a notice was marked read.
         */
        void onReloadRequested();

        Activity getHostActivity();
    }

    interface NoticeListContract extends IModel {
        Observable<ResultData> markRead(ReadMessageQo readMessageQo);
    }
}
