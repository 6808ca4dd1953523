/*
 * Contract for a timetable: the model loads a PageData of WeekEntity for a TimetableQo, both types
 * from the studio module, and the view shows that page.
 */
package vip.uptime.c.app.modules.user.contract;

import android.app.Activity;

import io.reactivex.Observable;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.modules.studio.entity.WeekEntity;
import vip.uptime.c.app.modules.studio.entity.qo.TimetableQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface TimetableContract {
    interface TimetableModel2 extends IModel {
        Observable<PageData<WeekEntity>> getTimetable(TimetableQo listQo);
    }

    interface TimetableView extends IView{
        /**
         * Gets the whole page, with no refresh flag.
         */
        void showTimetable(PageData<WeekEntity> t);

        Activity getActivity();
    }
}
