/*
 * Declares the timetable MVP pair: Model loads a page of timetable entries and sends month save
 * and publish requests as RxJava Observables. View2 shows the timetable and receives callbacks
 * when those requests finish.
 */
package vip.uptime.c.app.modules.studio.contract;

import android.app.Activity;

import io.reactivex.Observable;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.studio.entity.TimetableEntity;
import vip.uptime.c.app.modules.studio.entity.qo.TimetableQo;
import vip.uptime.c.app.modules.studio.entity.qo.TimetableYueQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface TimetableContract {
    interface Model extends IModel {
        Observable<PageData<TimetableEntity>> loadTimetable(TimetableQo param);
        /**
         * Save and publish take the same TimetableYueQo and both return a bare ResultData, so they
         * differ only in which request the model sends.
         */
        Observable<ResultData> saveTimetableMonth(TimetableYueQo param);
        Observable<ResultData> publishTimetableMonth(TimetableYueQo param);
    }

    interface View2 extends IView {
        void showTimetable(PageData<TimetableEntity> pageData);
        /**
         * A booking was saved; the timetable reload follows.
         */
        void onScheduleAdded();
        /**
         * A booking was cancelled (published); the timetable reload follows.
         */
        void hideLoading();
        Activity getHostActivity();
    }
}
