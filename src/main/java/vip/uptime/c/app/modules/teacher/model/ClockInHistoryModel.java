/*
 * Loads a page of ClockInHistoryEntity records for the clock-in history contract. It calls
 * listClockInHistory on the ClockInApi Retrofit service with a ClockInHistoryQo.
 */
package vip.uptime.c.app.modules.teacher.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import vip.uptime.c.app.base.PageData;
import vip.uptime.client.app.modules.teacher.api.ClockInApi;
import vip.uptime.c.app.modules.teacher.contract.ClockInHistoryContract;
import vip.uptime.c.app.modules.teacher.entity.ClockInHistoryEntity;
import vip.uptime.c.app.modules.teacher.entity.qo.ClockInHistoryQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.mvp.BaseModel;

@ActivityScope
public class ClockInHistoryModel extends BaseModel implements ClockInHistoryContract.ClockInHistoryModel {

    public ClockInHistoryModel(IRepositoryManager manager) {
        super(manager);
    }

    @Override
    public Observable<PageData<ClockInHistoryEntity>> loadHistory(ClockInHistoryQo qo) {
        // The request Observable is built as soon as this method is called. Observable.just wraps
        // it and the identity flatMap unwraps it, so subscribers get the request's own page and
        // errors. A failure while obtaining the service is thrown synchronously.
        return Observable.just(mRepositoryManager.obtainRetrofitService(ClockInApi.class).listClockInHistory(qo))
                .flatMap(new Function<Observable<PageData<ClockInHistoryEntity>>, ObservableSource<PageData<ClockInHistoryEntity>>>() {

                    @Override
                    public ObservableSource<PageData<ClockInHistoryEntity>> apply(Observable<PageData<ClockInHistoryEntity>> observable) throws Exception {
                        return observable;
                    }
                });
    }

}
