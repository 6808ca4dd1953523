/*
 * Fetches the details of one enrollment as a ResultData of EnrollStudentDetailsEntity for the
 * enrollment detail contract. It calls getEnrollDetails on the EnrollApi Retrofit service with an
 * EnrollDetailsQo.
 */
package vip.uptime.c.app.modules.teacher.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import vip.uptime.c.app.base.ResultData;
import vip.uptime.client.app.modules.teacher.api.EnrollApi;
import vip.uptime.c.app.modules.teacher.contract.EnrollDetailContract;
import vip.uptime.c.app.modules.teacher.entity.EnrollStudentDetailsEntity;
import vip.uptime.c.app.modules.teacher.entity.qo.EnrollDetailsQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.mvp.BaseModel;

@ActivityScope
public class EnrollStudentDetailsModel extends BaseModel implements EnrollDetailContract.EnrollDetailModel {


    public EnrollStudentDetailsModel(IRepositoryManager manager) {
        super(manager);
    }

    @Override
    public Observable<ResultData<EnrollStudentDetailsEntity>> loadEnrollDetail(EnrollDetailsQo qo) {
        // The service Observable is created eagerly as the argument to just, and the identity
        // flatMap subscribes to it. The returned stream therefore emits the details once the
        // request delivers them and fails if the request fails. If the service returned null, just
        // would throw a NullPointerException.
        return Observable.just(mRepositoryManager.obtainRetrofitService(EnrollApi.class).getEnrollDetails(qo))
                .flatMap(new Function<Observable<ResultData<EnrollStudentDetailsEntity>>, ObservableSource<ResultData<EnrollStudentDetailsEntity>>>() {

                    @Override
                    public ObservableSource<ResultData<EnrollStudentDetailsEntity>> apply(Observable<ResultData<EnrollStudentDetailsEntity>> observable) throws Exception {
                        return observable;
                    }
                });
    }
}
