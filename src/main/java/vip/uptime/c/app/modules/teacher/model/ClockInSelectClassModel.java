/*
 * Supplies the four network operations of the clock-in contract through the ClockInApi Retrofit
 * service: today's courses, a class's students, clocking in selected students, and clocking in a
 * whole class. No state is kept between calls, so they may be made in any order. Each method
 * builds its request Observable when called and passes it through Observable.just and an identity
 * flatMap, so subscribers see that request's own items, completion and errors.
 */
package vip.uptime.c.app.modules.teacher.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.client.app.modules.teacher.api.ClockInApi;
import vip.uptime.c.app.modules.teacher.contract.ClockInContract;
import vip.uptime.c.app.modules.teacher.entity.ClockInClassStudentEntity;
import vip.uptime.c.app.modules.teacher.entity.ClockInCourseEntity;
import vip.uptime.c.app.modules.teacher.entity.qo.ClassClockInQo;
import vip.uptime.c.app.modules.teacher.entity.qo.ClockInCourseListQo;
import vip.uptime.c.app.modules.teacher.entity.qo.ClockInStudentListQo;
import vip.uptime.c.app.modules.teacher.entity.qo.StudentCockInQo;
import vip.uptime.core.di.scope.FragmentScope;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.mvp.BaseModel;

@FragmentScope
public class ClockInSelectClassModel extends BaseModel implements ClockInContract.ClockInModel {

    public ClockInSelectClassModel(IRepositoryManager manager) {
        super(manager);
    }


    @Override
    public Observable<PageData<ClockInCourseEntity>> loadCourses(ClockInCourseListQo qo){
        // Uses the same listTodayCourses endpoint and ClockInCourseListQo input as
        // FaceClockInModel.loadCourses, so both return the same page of ClockInCourseEntity for
        // the same query.
        return Observable.just(mRepositoryManager.obtainRetrofitService(ClockInApi.class).listTodayCourses(qo))
                .flatMap(new Function<Observable<PageData<ClockInCourseEntity>>, ObservableSource<PageData<ClockInCourseEntity>>>() {

                    @Override
                    public ObservableSource<PageData<ClockInCourseEntity>> apply(Observable<PageData<ClockInCourseEntity>> observable) throws Exception {
                        return observable;
                    }
                });
    }


    @Override
    public Observable<PageData<ClockInClassStudentEntity>> loadClassStudents(ClockInStudentListQo qo){
        // Returns a page of ClockInClassStudentEntity for the class described by the
        // ClockInStudentListQo.
        return Observable.just(mRepositoryManager.obtainRetrofitService(ClockInApi.class).listClassStudents(qo))
                .flatMap(new Function<Observable<PageData<ClockInClassStudentEntity>>, ObservableSource<PageData<ClockInClassStudentEntity>>>() {

                    @Override
                    public ObservableSource<PageData<ClockInClassStudentEntity>> apply(Observable<PageData<ClockInClassStudentEntity>> observable) throws Exception {
                        return observable;
                    }
                });
    }


    @Override
    public Observable<ResultData> submitStudentClockIn(StudentCockInQo qo){
        // Sends a StudentCockInQo, whose getter never returns a null student id list. The response
        // is an untyped ResultData, so this method reads no payload.
        return Observable.just(mRepositoryManager.obtainRetrofitService(ClockInApi.class).clockInStudent(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {

                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> observable) throws Exception {
                        return observable;
                    }
                });
    }


    @Override
    public Observable<ResultData> submitClassClockIn(ClassClockInQo qo){
        // Clocks in a whole class through classClock with a ClassClockInQo. As in the student
        // variant, an exception raised while building the request is thrown to the caller
        // synchronously instead of being emitted.
        return Observable.just(mRepositoryManager.obtainRetrofitService(ClockInApi.class).classClock(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {

                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> observable) throws Exception {
                        return observable;
                    }
                });
    }
}
