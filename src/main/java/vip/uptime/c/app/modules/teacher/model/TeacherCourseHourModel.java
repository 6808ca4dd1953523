/*
 * Loads a page of TeacherCourseHourEntity records for the teacher course hour contract. It calls
 * getTeacherCourseHourList on the studio module's TeacherApi Retrofit service with a
 * TeacherCourseHourQo.
 */
package vip.uptime.c.app.modules.teacher.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.modules.teacher.contract.TeacherCourseHourContract;
import vip.uptime.c.app.modules.teacher.entity.TeacherCourseHourEntity;
import vip.uptime.c.app.modules.teacher.entity.qo.TeacherCourseHourQo;
import vip.uptime.c.app.modules.studio.api.TeacherApi;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.mvp.BaseModel;

@ActivityScope
public class TeacherCourseHourModel extends BaseModel implements TeacherCourseHourContract.ITeacherCourseHourModel {

    public TeacherCourseHourModel(IRepositoryManager manager) {
        super(manager);
    }


    @Override
    public Observable<PageData<TeacherCourseHourEntity>> loadCourseHours(TeacherCourseHourQo qo) {
        // The service call runs as the argument to just when this method is invoked, so a failure
        // there is thrown to the caller. Otherwise the identity flatMap subscribes to the request
        // Observable and forwards its page and any error unchanged.
        return Observable.just(mRepositoryManager.obtainRetrofitService(TeacherApi.class).getTeacherCourseHourList(qo))
                .flatMap(new Function<Observable<PageData<TeacherCourseHourEntity>>, ObservableSource<PageData<TeacherCourseHourEntity>>>() {

                    @Override
                    public ObservableSource<PageData<TeacherCourseHourEntity>> apply(Observable<PageData<TeacherCourseHourEntity>> observable) throws Exception {
                        return observable;
                    }
                });
    }
}
