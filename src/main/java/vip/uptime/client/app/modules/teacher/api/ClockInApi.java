/*
 * Declares the Retrofit endpoints for clock-in: class and single-student clock-in, mobile clock-in
 * and its query, and the lists of today's courses, class students and history. Every method POSTs
 * its query object as the request body. With Retrofit's RxJava adapter, nothing is sent until an
 * Observable is subscribed, and each subscription sends a new request, so subscribing to a submit
 * call again repeats the clock-in.
 */
package vip.uptime.client.app.modules.teacher.api;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.teacher.entity.ClockInClassStudentEntity;
import vip.uptime.c.app.modules.teacher.entity.ClockInCourseEntity;
import vip.uptime.c.app.modules.teacher.entity.ClockInHistoryEntity;
import vip.uptime.c.app.modules.teacher.entity.ClockInQueryEntity;
import vip.uptime.c.app.modules.teacher.entity.qo.ClassClockInQo;
import vip.uptime.c.app.modules.teacher.entity.qo.ClockInCourseListQo;
import vip.uptime.c.app.modules.teacher.entity.qo.ClockInHistoryQo;
import vip.uptime.c.app.modules.teacher.entity.qo.ClockInMobileQueryQo;
import vip.uptime.c.app.modules.teacher.entity.qo.ClockInStudentListQo;
import vip.uptime.c.app.modules.teacher.entity.qo.StudentCockInQo;
import vip.uptime.c.app.modules.teacher.entity.qo.StudentMobileCockInQo;

public interface ClockInApi {

    /**
     * Returns raw ResultData, with no typed payload.
     */
    @POST("api/c/daka/classclock")
    Observable<ResultData> classClock(
            @Body ClassClockInQo qo
    );

    @POST("api/c/daka/today/courseList")
    Observable<PageData<ClockInCourseEntity>> listTodayCourses(
            @Body ClockInCourseListQo qo
    );

    @POST("api/c/daka/historyList")
    Observable<PageData<ClockInHistoryEntity>> listClockInHistory(
            @Body ClockInHistoryQo qo
    );

    /**
     * Returns a single ResultData rather than a page, unlike the list endpoints beside it.
     */
    @POST("api/c/daka/mobileQuery")
    Observable<ResultData<ClockInQueryEntity>> queryMobileClockIn(
            @Body ClockInMobileQueryQo qo
    );

    /**
     * Its page type matches ClockInModel.loadClassStudents, and its query type is separate from
     * the course list's.
     */
    @POST("api/c/daka/studentList")
    Observable<PageData<ClockInClassStudentEntity>> listClassStudents(
            @Body ClockInStudentListQo qo
    );

    @POST("api/c/daka/clock")
    Observable<ResultData> clockInStudent(
            @Body StudentCockInQo qo
    );

    /**
     * Takes a mobile query type that is separate from the StudentCockInQo used by clockInStudent.
     */
    @POST("api/c/daka/mobileClock")
    Observable<ResultData> mobileClockIn(
            @Body StudentMobileCockInQo qo
    );

}
