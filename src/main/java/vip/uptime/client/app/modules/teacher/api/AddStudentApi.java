/*
 * Declares the Retrofit endpoints for registering students: fetching and saving one student's
 * details, and listing students and courses. Each method POSTs its query object as the request
 * body to a path relative to the base URL and returns an RxJava Observable.
 */
package vip.uptime.client.app.modules.teacher.api;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.teacher.entity.AddStudentCourseEntity;
import vip.uptime.c.app.modules.teacher.entity.AddStudentEntity;
import vip.uptime.c.app.modules.teacher.entity.qo.AddStudentDetailsQo;
import vip.uptime.c.app.modules.teacher.entity.qo.AddStudentDetailsUpdateQo;
import vip.uptime.c.app.modules.teacher.entity.qo.AddStudentQo;
import vip.uptime.c.app.modules.user.entity.UserEntity;

public interface AddStudentApi {

    @POST("api/c/newuser/dengjiDetail")
    Observable<ResultData<UserEntity>> fetchStudentDetail(
            @Body AddStudentDetailsQo qo
    );

    /**
     * Returns raw ResultData, so callers get the envelope without a typed payload.
     */
    @POST("api/c/newuser/dengji")
    Observable<ResultData> saveStudentDetails(
            @Body AddStudentDetailsUpdateQo qo
    );

    @POST("api/c/newuser/dengjiUserList")
    Observable<PageData<AddStudentEntity>> listStudents(
            @Body AddStudentQo qo
    );

    /**
     * Takes the same AddStudentQo as listStudents but returns pages of course entities.
     */
    @POST("api/c/newuser/courseList")
    Observable<PageData<AddStudentCourseEntity>> listCourses(
            @Body AddStudentQo qo
    );

}
