/*
 * Declares the activity-scoped model behind the today clock-in contract, which takes a
 * ClockInTodayQo and types its result as an Observable of ResultData wrapping a
 * ClockInTodayEntity.
 */
package vip.uptime.c.app.modules.teacher.model;

import io.reactivex.Observable;

import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.teacher.contract.ClockInTodayContract;
import vip.uptime.c.app.modules.teacher.entity.ClockInTodayEntity;
import vip.uptime.c.app.modules.teacher.entity.qo.ClockInTodayQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.mvp.BaseModel;

@ActivityScope
public class ClockInTodayModel extends BaseModel implements ClockInTodayContract.ClockInTodayModel {


    /**
     * Being protected, this constructor lets only code in this package or a subclass create the
     * model.
     */
    protected ClockInTodayModel() {
        super(null);
    }

    @Override
    public Observable<ResultData<ClockInTodayEntity>> loadTodayClockIn(ClockInTodayQo qo) {
        return null;
    }
}
