/*
 * Backs the enrollment contract with two EnrollApi calls: one loads the enrollment form as a
 * ResultData of EnrollEntity, the other submits a new enrollment. The two methods keep no shared
 * state. Each one builds its Retrofit Observable when called and passes it through Observable.just
 * and an identity flatMap, so subscribers get the request's own emissions and errors.
 */
package vip.uptime.c.app.modules.teacher.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import vip.uptime.c.app.base.ResultData;
import vip.uptime.client.app.modules.teacher.api.EnrollApi;
import vip.uptime.c.app.modules.teacher.contract.EnrollContract;
import vip.uptime.c.app.modules.teacher.entity.EnrollEntity;
import vip.uptime.c.app.modules.teacher.entity.qo.EnrollAddQo;
import vip.uptime.c.app.modules.teacher.entity.qo.EnrollQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.mvp.BaseModel;

@ActivityScope
public class EnrollModel extends BaseModel implements EnrollContract.EnrollModel {

    public EnrollModel(IRepositoryManager manager) {
        super(manager);
    }

    @Override
    public Observable<ResultData<EnrollEntity>> loadEnrollForm(EnrollQo qo) {
        // Loads the form through the initEnrollment endpoint using an EnrollQo. If building the
        // request throws, the exception reaches the caller of this method directly.
        return Observable.just(mRepositoryManager.obtainRetrofitService(EnrollApi.class).initEnrollment(qo))
                .flatMap(new Function<Observable<ResultData<EnrollEntity>>, ObservableSource<ResultData<EnrollEntity>>>() {

                    @Override
                    public ObservableSource<ResultData<EnrollEntity>> apply(Observable<ResultData<EnrollEntity>> observable) throws Exception {
                        return observable;
                    }
                });
    }


    @Override
    public Observable<ResultData> submitEnrollment(EnrollAddQo qo) {
        // Sends an EnrollAddQo to addEnrollment. The response is an untyped ResultData, so only
        // the result wrapper is returned.
        return Observable.just(mRepositoryManager.obtainRetrofitService(EnrollApi.class).addEnrollment(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {

                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> observable) throws Exception {
                        return observable;
                    }
                });
    }


}
