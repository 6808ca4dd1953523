/*
 * Data layer for saving a face. saveFace obtains the FaceClockInApi service from the repository
 * manager and returns an observable of its saveFace call, leaving threading and subscription to
 * the presenter.
 */
package vip.uptime.app.modules.face.model;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.face.api.FaceClockInApi;
import vip.uptime.c.app.modules.face.contract.FaceSaveContract;
import vip.uptime.c.app.modules.face.entity.qo.FaceSaveQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.mvp.BaseModel;

@ActivityScope
public class RegDetectModel extends BaseModel implements FaceSaveContract.Model {

    @Inject
    public RegDetectModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResultData> saveFace(FaceSaveQo qo) {
        // The service call runs as soon as saveFace is invoked, because Observable.just takes an
        // already computed value. flatMap unwraps that inner observable so subscribers see the raw
        // ResultData.
        return Observable.just(mRepositoryManager.obtainRetrofitService(FaceClockInApi.class).saveFace(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> resultDataObservable) throws Exception {
                        return resultDataObservable;
                    }
                });
    }
}
