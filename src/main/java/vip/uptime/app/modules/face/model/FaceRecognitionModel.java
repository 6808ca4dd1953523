/*
 * Data layer for face clock-in. Both methods obtain the FaceClockInApi Retrofit service from the
 * inherited repository manager and return an observable of that call for the presenter to schedule
 * and subscribe. No threading is applied here, and no state is kept beyond the repository manager.
 */
package vip.uptime.app.modules.face.model;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.face.api.FaceClockInApi;
import vip.uptime.c.app.modules.face.contract.FaceContract;
import vip.uptime.c.app.modules.face.entity.FaceClockInEntity;
import vip.uptime.c.app.modules.face.entity.ScheduleClockEntity;
import vip.uptime.c.app.modules.face.entity.qo.FaceClockInQo;
import vip.uptime.c.app.modules.face.entity.qo.ScheduleClockQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.mvp.BaseModel;

@ActivityScope
public class FaceRecognitionModel extends BaseModel implements FaceContract.Model {

    @Inject
    public FaceRecognitionModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PageData<FaceClockInEntity>> clockIn(FaceClockInQo qo) {
        // Observable.just takes an already computed value, so the service lookup and the clockIn
        // call happen when this method runs, not on subscription. flatMap then flattens the
        // wrapped observable so subscribers receive the API's PageData emissions directly.
        return Observable.just(mRepositoryManager.obtainRetrofitService(FaceClockInApi.class).clockIn(qo))
                .flatMap(new Function<Observable<PageData<FaceClockInEntity>>, ObservableSource<PageData<FaceClockInEntity>>>() {
                    @Override
                    public ObservableSource<PageData<FaceClockInEntity>> apply(Observable<PageData<FaceClockInEntity>> pageDataObservable) throws Exception {
                        return pageDataObservable;
                    }
                });
    }

    @Override
    public Observable<ResultData<ScheduleClockEntity>> scheduleClock(ScheduleClockQo qo) {
        // Same wrap-and-flatten shape as clockIn: it calls scheduleClockList with the query object
        // and emits its ResultData.
        return Observable.just(mRepositoryManager.obtainRetrofitService(FaceClockInApi.class).scheduleClockList(qo))
                .flatMap(new Function<Observable<ResultData<ScheduleClockEntity>>, ObservableSource<ResultData<ScheduleClockEntity>>>() {
                    @Override
                    public ObservableSource<ResultData<ScheduleClockEntity>> apply(Observable<ResultData<ScheduleClockEntity>> resultDataObservable) throws Exception {
                        return resultDataObservable;
                    }
                });
    }

}
