/*
 * Fetches one student's details, wrapped as a ResultData of UserEntity, through the AddStudentApi
 * Retrofit service for the student detail contract. The request Observable is built at once and
 * wrapped by Observable.just. An identity flatMap then subscribes to it, so the returned stream
 * emits exactly what the request emits, including its errors.
 */
package vip.uptime.c.app.modules.teacher.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import vip.uptime.c.app.base.ResultData;
import vip.uptime.client.app.modules.teacher.api.AddStudentApi;
import vip.uptime.c.app.modules.teacher.contract.StudentDetailContract;
import vip.uptime.c.app.modules.teacher.entity.qo.AddStudentDetailsQo;
import vip.uptime.c.app.modules.user.entity.UserEntity;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.mvp.BaseModel;

@ActivityScope
public class AddStudentDetailsModel extends BaseModel implements StudentDetailContract.StudentDetailModel {

    public AddStudentDetailsModel(IRepositoryManager manager) {
        super(manager);
    }

    @Override
    public Observable<ResultData<UserEntity>> loadStudentDetail(AddStudentDetailsQo qo){
        // The service call is an argument to just, so it runs when this method runs. An exception
        // there reaches the caller directly instead of arriving as onError.
        return Observable.just(mRepositoryManager.obtainRetrofitService(AddStudentApi.class).fetchStudentDetail(qo))
                .flatMap(new Function<Observable<ResultData<UserEntity>>, ObservableSource<ResultData<UserEntity>>>() {

                    @Override
                    public ObservableSource<ResultData<UserEntity>> apply(Observable<ResultData<UserEntity>> observable) throws Exception {
                        return observable;
                    }

                });
    }
}
