/*
 * Backs the add-student contract with two AddStudentApi calls: one saves a student's details, the
 * other loads a page of AddStudentCourseEntity items. Both methods follow the same pattern. The
 * Retrofit service method builds its Observable eagerly, Observable.just emits that Observable
 * once, and an identity flatMap subscribes to it. As a result, its items, completion and errors
 * pass through unchanged. No state is kept between the two calls.
 */
package vip.uptime.c.app.modules.teacher.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.client.app.modules.teacher.api.AddStudentApi;
import vip.uptime.c.app.modules.teacher.contract.AddStudentContract;
import vip.uptime.c.app.modules.teacher.entity.AddStudentCourseEntity;
import vip.uptime.c.app.modules.teacher.entity.qo.AddStudentDetailsUpdateQo;
import vip.uptime.c.app.modules.teacher.entity.qo.AddStudentQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.mvp.BaseModel;

@ActivityScope
public class AddStudentModel extends BaseModel implements AddStudentContract.IAddStudentModel {

    public AddStudentModel(IRepositoryManager manager) {
        super(manager);
    }

    @Override
    public Observable<ResultData> saveStudentDetails(AddStudentDetailsUpdateQo qo) {
        // The save response is an untyped ResultData, so callers receive only the result wrapper
        // and no payload.
        return Observable.just(mRepositoryManager.obtainRetrofitService(AddStudentApi.class).saveStudentDetails(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {

                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> observable) throws Exception {
                        return observable;
                    }
                });
    }

    @Override
    public Observable<PageData<AddStudentCourseEntity>> loadStudents(AddStudentQo qo) {
        // Although the method is named loadStudents, it calls the listCourses endpoint with an
        // AddStudentQo and yields course entities.
        return Observable.just(mRepositoryManager.obtainRetrofitService(AddStudentApi.class).listCourses(qo))
                .flatMap(new Function<Observable<PageData<AddStudentCourseEntity>>, ObservableSource<PageData<AddStudentCourseEntity>>>() {

                    @Override
                    public ObservableSource<PageData<AddStudentCourseEntity>> apply(Observable<PageData<AddStudentCourseEntity>> observable) throws Exception {
                        return observable;
                    }
                });
    }
}
