/*
 * Loads today's courses as a page of ClockInCourseEntity for the clock-in course contract, using
 * the ClockInApi listTodayCourses endpoint with a ClockInCourseListQo, the same call
 * ClockInSelectClassModel.loadCourses makes.
 */
package vip.uptime.c.app.modules.teacher.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import vip.uptime.c.app.base.PageData;
import vip.uptime.client.app.modules.teacher.api.ClockInApi;
import vip.uptime.c.app.modules.teacher.contract.ClockInCourseContract;
import vip.uptime.c.app.modules.teacher.entity.ClockInCourseEntity;
import vip.uptime.c.app.modules.teacher.entity.qo.ClockInCourseListQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.mvp.BaseModel;

@ActivityScope
public class FaceClockInModel extends BaseModel implements ClockInCourseContract.ClockInCourseModel {

    public FaceClockInModel(IRepositoryManager manager) {
        super(manager);
    }

    @Override
    public Observable<PageData<ClockInCourseEntity>> loadCourses(ClockInCourseListQo qo) {
        // The request Observable is built immediately and handed to just. The identity flatMap
        // then subscribes to it, so subscribers see the request's page, completion or error
        // unchanged.
        return Observable.just(mRepositoryManager.obtainRetrofitService(ClockInApi.class).listTodayCourses(qo))
                .flatMap(new Function<Observable<PageData<ClockInCourseEntity>>, ObservableSource<PageData<ClockInCourseEntity>>>() {

                    @Override
                    public ObservableSource<PageData<ClockInCourseEntity>> apply(Observable<PageData<ClockInCourseEntity>> observable) throws Exception {
                        return observable;
                    }
                });
    }
}
