/*
 * Declares the MVP pair for timetable periods: Model loads the page of months with no parameters
 * and the page of weeks for a TimetableQo, each as an RxJava Observable. View2 shows each list.
 */
package vip.uptime.c.app.modules.studio.contract;

import android.app.Activity;

import io.reactivex.Observable;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.modules.studio.entity.MonthEntity;
import vip.uptime.c.app.modules.studio.entity.WeekEntity;
import vip.uptime.c.app.modules.studio.entity.qo.TimetableQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface TimetableMonthContract {
    interface Model extends IModel {
        Observable<PageData<MonthEntity>> loadMonths();
        Observable<PageData<WeekEntity>> loadWeeks(TimetableQo param);
    }

    interface View2 extends IView {
        void showMonths(PageData<MonthEntity> pageData);
        void showWeeks(PageData<WeekEntity> pageData);
        Activity getHostActivity();
    }

}
