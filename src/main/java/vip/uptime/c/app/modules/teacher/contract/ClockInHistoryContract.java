/*
 * Loads clock-in history a page at a time and hands each page to the view.
 */
package vip.uptime.c.app.modules.teacher.contract;

import android.app.Activity;

import io.reactivex.Observable;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.modules.teacher.entity.ClockInHistoryEntity;
import vip.uptime.c.app.modules.teacher.entity.qo.ClockInHistoryQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface ClockInHistoryContract {

    interface ClockInHistoryModel extends IModel {
        Observable<PageData<ClockInHistoryEntity>> loadHistory(ClockInHistoryQo qo);
    }

    interface ClockInHistoryView extends IView {
        Activity getActivity();
        /**
         * isLoadMore is not part of the model's query, so whoever calls loadHistory must track it
         * and pass it here with the page.
         */
        void showHistory(PageData<ClockInHistoryEntity> result, boolean isLoadMore);
    }
}
