/*
 * Declares Retrofit endpoints for teachers and their posts: paged teacher, post and course-hour
 * lists, adding a post, and fetching a single post's detail. The list and detail calls share
 * DynamicQo; the detail wraps one DynamicEntity in ResultData, while the list returns pages of
 * them.
 */
package vip.uptime.c.app.modules.studio.api;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.add.entity.qo.AddDynamicQo;
import vip.uptime.c.app.modules.circleoffriends.entity.DynamicEntity;
import vip.uptime.c.app.modules.circleoffriends.entity.qo.DynamicQo;
import vip.uptime.c.app.modules.studio.entity.TeacherEntity;
import vip.uptime.c.app.modules.studio.entity.qo.TeacherListQo;
import vip.uptime.c.app.modules.teacher.entity.TeacherCourseHourEntity;
import vip.uptime.c.app.modules.teacher.entity.qo.TeacherCourseHourQo;

/**
 * addDynamic and addDynamicCall hit the same path; the Call form is sent only when the caller
 * executes or enqueues it.
 */
public interface TeacherApi {


    /**
     * 获取老师列表
     */
    @POST("api/c/teacher/getVideoList")
    Observable<PageData<TeacherEntity>> getTeacherList(@Body TeacherListQo teacherListQo);

    /**
     * 获取老师动态
     */
    @POST("api/c/teacher/dynamic/getVideoList")
    Observable<PageData<DynamicEntity>> getDynamicList(@Body DynamicQo dynamicQo);


    /**
     * 获取老师课时
     */
    @POST("api/c/center/tcherCrsHourList")
    Observable<PageData<TeacherCourseHourEntity>> getTeacherCourseHourList(@Body TeacherCourseHourQo hourQo);

    /**
     * 添加动态
     */
    @POST("api/c/dynamic/add")
    Observable<ResultData> addDynamic(@Body AddDynamicQo dynamicQo);

    /**
     * 获取动态/圈子详情
     */
    @POST("api/c/dynamic/detail")
    Observable<ResultData<DynamicEntity>> getDynamicDetail(@Body DynamicQo dynamicQo);


    /**
     * 添加动态（同步调用）
     */
    @POST("api/c/dynamic/add")
    Call<ResultData> addDynamicCall(@Body AddDynamicQo dynamicQo);
}
