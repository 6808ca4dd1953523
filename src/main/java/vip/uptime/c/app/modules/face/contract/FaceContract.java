/*
 * Pairs a view interface and a model interface for the face clock-in screen. The model supplies
 * clock-in results and the schedule as Observables. The view receives a loading signal, an error
 * message or the loaded data. Model.scheduleClock returns its entity wrapped in ResultData while
 * View2.showSchedule takes the bare entity, so whatever connects them must unwrap it.
 */
package vip.uptime.c.app.modules.face.contract;

import android.app.Activity;

import io.reactivex.Observable;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.face.entity.FaceClockInEntity;
import vip.uptime.c.app.modules.face.entity.ScheduleClockEntity;
import vip.uptime.c.app.modules.face.entity.qo.FaceClockInQo;
import vip.uptime.c.app.modules.face.entity.qo.ScheduleClockQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface FaceContract {


    interface View2 extends IView {

        void showLoading4();

        void showError(String message);

        void showClockInRecords(PageData<FaceClockInEntity> data);

        void showSchedule(ScheduleClockEntity data);

        Activity getActivity();

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节
    interface Model extends IModel {

        Observable<PageData<FaceClockInEntity>> clockIn(FaceClockInQo qo);

        Observable<ResultData<ScheduleClockEntity>> scheduleClock(ScheduleClockQo qo);


    }
}
