/*
 * Backs the timetable contract for a fragment: it fetches one page of TimetableEntity schedule
 * rows and sends book and cancel-booking requests, each through the CourseApi Retrofit service
 * obtained from the inherited repository manager. Every method takes the service's observable and
 * re-emits it through just and flatMap, so callers see its items, error and completion as they
 * are. The methods share no state beyond the repository manager and can be called in any order.
 */
package vip.uptime.c.app.modules.studio.model;

import io.reactivex.Observable;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.studio.api.CourseApi;
import vip.uptime.c.app.modules.studio.contract.TimetableContract;
import vip.uptime.c.app.modules.studio.entity.TimetableEntity;
import vip.uptime.c.app.modules.studio.entity.qo.TimetableQo;
import vip.uptime.c.app.modules.studio.entity.qo.TimetableYueQo;
import vip.uptime.core.di.scope.FragmentScope;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.mvp.BaseModel;

/**
 * 课表 列表
 *
 */
@FragmentScope
public class TimetableListModel extends BaseModel implements TimetableContract.Model {

    public TimetableListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Hands the TimetableQo straight to getScheduleList and returns the page of schedule entries
     * it emits.
     */
    @Override
    public Observable<PageData<TimetableEntity>> loadTimetable(TimetableQo qo) {
        Observable<PageData<TimetableEntity>> observable = mRepositoryManager.obtainRetrofitService(CourseApi.class)
                .getScheduleList(qo);
        return Observable.just(observable).flatMap(o -> o);
    }

    /**
     * Sends the TimetableYueQo to the bookLesson endpoint; the caller reads the outcome from the
     * emitted ResultData.
     */
    @Override
    public Observable<ResultData> saveTimetableMonth(TimetableYueQo qo) {
        Observable<ResultData> observable = mRepositoryManager.obtainRetrofitService(CourseApi.class)
                .bookLesson(qo);
        return Observable.just(observable).flatMap(o -> o);
    }

    /**
     * Takes the same TimetableYueQo type as saveTimetableMonth but sends it to the cancelBooking
     * endpoint, again emitting a ResultData.
     */
    @Override
    public Observable<ResultData> publishTimetableMonth(TimetableYueQo qo) {
        Observable<ResultData> observable = mRepositoryManager.obtainRetrofitService(CourseApi.class)
                .cancelBooking(qo);
        return Observable.just(observable).flatMap(o -> o);
    }

}
