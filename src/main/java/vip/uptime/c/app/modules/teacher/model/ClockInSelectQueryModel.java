/*
 * Backs the mobile clock-in contract with two ClockInApi calls: one submits a mobile clock-in, the
 * other queries mobile clock-in data as a ResultData of ClockInQueryEntity. The two calls share no
 * state. Each builds its Retrofit Observable eagerly, and an identity flatMap over Observable.just
 * lets that request's emissions and errors through unchanged.
 */
package vip.uptime.c.app.modules.teacher.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import vip.uptime.c.app.base.ResultData;
import vip.uptime.client.app.modules.teacher.api.ClockInApi;
import vip.uptime.c.app.modules.teacher.contract.MobileClockInContract;
import vip.uptime.c.app.modules.teacher.entity.ClockInQueryEntity;
import vip.uptime.c.app.modules.teacher.entity.qo.ClockInMobileQueryQo;
import vip.uptime.c.app.modules.teacher.entity.qo.StudentMobileCockInQo;
import vip.uptime.core.di.scope.FragmentScope;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.mvp.BaseModel;

@FragmentScope
public class ClockInSelectQueryModel extends BaseModel implements MobileClockInContract.MobileClockInModel {

    public ClockInSelectQueryModel(IRepositoryManager manager) {
        super(manager);
    }

    @Override
    public Observable<ResultData> submitMobileClockIn(StudentMobileCockInQo qo){
        // Submits a StudentMobileCockInQo. Only an untyped ResultData comes back, so the caller
        // receives no typed payload.
        return Observable.just(mRepositoryManager.obtainRetrofitService(ClockInApi.class).mobileClockIn(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {

                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> observable) throws Exception {
                        return observable;
                    }
                });
    }


    @Override
    public Observable<ResultData<ClockInQueryEntity>> queryClockIn(ClockInMobileQueryQo qo){
        // Queries with a ClockInMobileQueryQo and yields the typed ClockInQueryEntity inside
        // ResultData. Because just receives the Observable immediately, a service lookup failure
        // surfaces as a thrown exception, not as onError.
        return Observable.just(mRepositoryManager.obtainRetrofitService(ClockInApi.class).queryMobileClockIn(qo))
                .flatMap(new Function<Observable<ResultData<ClockInQueryEntity>>, ObservableSource<ResultData<ClockInQueryEntity>>>() {

                    @Override
                    public ObservableSource<ResultData<ClockInQueryEntity>> apply(Observable<ResultData<ClockInQueryEntity>> observable) throws Exception {
                        return observable;
                    }
                });
    }





}
