/*
 * Loads a page of AddStudentEntity records for the student list contract by calling listStudents
 * on the AddStudentApi Retrofit service with an AddStudentQo.
 */
package vip.uptime.c.app.modules.teacher.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import vip.uptime.c.app.base.PageData;
import vip.uptime.client.app.modules.teacher.api.AddStudentApi;
import vip.uptime.c.app.modules.teacher.contract.StudentListContract;
import vip.uptime.c.app.modules.teacher.entity.AddStudentEntity;
import vip.uptime.c.app.modules.teacher.entity.qo.AddStudentQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.mvp.BaseModel;

@ActivityScope
public class AddStudentRecordsModel extends BaseModel implements StudentListContract.StudentListModel {

    public AddStudentRecordsModel(IRepositoryManager manager) {
        super(manager);
    }

    @Override
    public Observable<PageData<AddStudentEntity>> loadStudents(AddStudentQo qo){
        // The service Observable is created eagerly inside just, and the identity flatMap then
        // subscribes to it. The returned Observable therefore emits the page and completes or
        // fails as the request does. If the service returned null, just would throw a
        // NullPointerException right here.
        return Observable.just(mRepositoryManager.obtainRetrofitService(AddStudentApi.class).listStudents(qo))
                .flatMap(new Function<Observable<PageData<AddStudentEntity>>, ObservableSource<PageData<AddStudentEntity>>>() {

                    @Override
                    public ObservableSource<PageData<AddStudentEntity>> apply(Observable<PageData<AddStudentEntity>> observable) throws Exception {
                        return observable;
                    }
                });
    }
}
