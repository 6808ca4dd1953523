/*
 * Declares the Retrofit endpoints for enrollment: listing enrollments, adding one, reading one's
 * details, loading the form's initial data and listing users that can be imported. Each call
 * returns an RxJava Observable that sends its POST when subscribed.
 */
package vip.uptime.client.app.modules.teacher.api;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.studio.entity.StudentEntity;
import vip.uptime.c.app.modules.teacher.entity.EnrollEntity;
import vip.uptime.c.app.modules.teacher.entity.EnrollStudentDetailsEntity;
import vip.uptime.c.app.modules.teacher.entity.qo.EnrollAddQo;
import vip.uptime.c.app.modules.teacher.entity.qo.EnrollDetailsQo;
import vip.uptime.c.app.modules.teacher.entity.qo.EnrollQo;
import vip.uptime.c.app.modules.teacher.entity.qo.ImportStudentQo;

public interface EnrollApi {

    @POST("api/c/newuser/baomingList")
    Observable<PageData<StudentEntity>> listEnrollments();

    @POST("api/c/newuser/baomingAdd")
    Observable<ResultData> addEnrollment(
            @Body EnrollAddQo qo
    );

    @POST("api/c/newuser/baomingDetail")
    Observable<ResultData<EnrollStudentDetailsEntity>> getEnrollDetails(
            @Body EnrollDetailsQo qo
    );

    @POST("api/c/newuser/baoming/init")
    Observable<ResultData<EnrollEntity>> initEnrollment(
            @Body EnrollQo qo
    );

    /**
     * Returns the same StudentEntity pages as listEnrollments, but takes an ImportStudentQo.
     */
    @POST("api/c/newuser/baoming/getUserList")
    Observable<PageData<StudentEntity>> listImportableUsers(
            @Body ImportStudentQo qo
    );

}
