/*
 * Provides the data behind the month timetable contract: the list of months and, for a given
 * query, the list of weeks, both read through the CourseApi Retrofit service from the inherited
 * repository manager and returned as observables of PageData. The two calls are independent, so
 * the months can be loaded before any TimetableQo exists.
 */
package vip.uptime.c.app.modules.studio.model;

import io.reactivex.Observable;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.modules.studio.api.CourseApi;
import vip.uptime.c.app.modules.studio.contract.TimetableMonthContract;
import vip.uptime.c.app.modules.studio.entity.MonthEntity;
import vip.uptime.c.app.modules.studio.entity.WeekEntity;
import vip.uptime.c.app.modules.studio.entity.qo.TimetableQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.mvp.BaseModel;

/**
 * 课表 列表数据
 *
 */
@ActivityScope
public class TimetableModel extends BaseModel implements TimetableMonthContract.Model {

    public TimetableModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Forwards the TimetableQo unchanged to getWeekList; just plus flatMap re-emits the service
     * observable's items and its terminal event without altering them.
     */
    @Override
    public Observable<PageData<WeekEntity>> loadWeeks(TimetableQo qo) {
        Observable<PageData<WeekEntity>> observable = mRepositoryManager.obtainRetrofitService(CourseApi.class)
                .getWeekList(qo);
        return Observable.just(observable).flatMap(o -> o);
    }

    /**
     * Sends no caller parameters, so every call issues the same getMonthList request.
     */
    @Override
    public Observable<PageData<MonthEntity>> loadMonths() {
        Observable<PageData<MonthEntity>> observable = mRepositoryManager.obtainRetrofitService(CourseApi.class)
                .getMonthList();
        return Observable.just(observable).flatMap(o -> o);
    }

}
