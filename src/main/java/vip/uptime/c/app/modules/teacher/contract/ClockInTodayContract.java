/*
 * Fetches today's clock-in data and passes it to the view for display.
 */
package vip.uptime.c.app.modules.teacher.contract;

import android.app.Activity;

import io.reactivex.Observable;

import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.teacher.entity.ClockInTodayEntity;
import vip.uptime.c.app.modules.teacher.entity.qo.ClockInTodayQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface ClockInTodayContract {

    interface ClockInTodayView extends IView {
        Activity getActivity();
        /**
         * Unlike most views here, this takes the whole ResultData envelope rather than the
         * unwrapped entity, so the view must read the payload itself.
         */
        void showTodayClockIn(ResultData<ClockInTodayEntity> todayData);
    }

    interface ClockInTodayModel extends IModel {
        Observable<ResultData<ClockInTodayEntity>> loadTodayClockIn(ClockInTodayQo qo);
    }
}
