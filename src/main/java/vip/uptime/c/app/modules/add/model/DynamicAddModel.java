/*
 * Sends an AddDynamicQo to the backend through the TeacherApi service obtained from the repository
 * manager. It returns the reply as an Observable of raw ResultData.
 */
package vip.uptime.c.app.modules.add.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.add.entity.qo.AddDynamicQo;
import vip.uptime.c.app.modules.studio.api.TeacherApi;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.mvp.BaseModel;

import vip.uptime.c.app.modules.add.contract.DynamicAddContract;

@ActivityScope
public class DynamicAddModel extends BaseModel implements DynamicAddContract.Model {

    public DynamicAddModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResultData> addDynamic(AddDynamicQo qo) {
        // obtainRetrofitService and addDynamic run as soon as this method is called, because just
        // takes an already built value. just emits that inner Observable once, and flatMap returns
        // it unchanged, so subscribers get exactly what it emits, errors included.
        return Observable.just(mRepositoryManager.obtainRetrofitService(TeacherApi.class).addDynamic(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> resultListObservable) throws Exception {
                        return resultListObservable;
                    }
                });
    }
}
