/*
 * Declares Retrofit endpoints for the course area: month and week lists, the schedule and lesson
 * booking, course videos, and the interactive section flow of choosing a section, loading its
 * content, answering questions and posting or listing comments. Every method but the last returns
 * an RxJava Observable that sends its POST when subscribed, with the query object as the body.
 * getMonthList takes no parameter, so it posts without a body object. answerQuestion and
 * getContentList both yield a ResultData of CourseContentEntity. bookLesson and cancelBooking both
 * take a TimetableYueQo, and the server path alone decides the action.
 */
package vip.uptime.c.app.modules.studio.api;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.studio.entity.CourseContentCommentItemEntity;
import vip.uptime.c.app.modules.studio.entity.CourseContentEntity;
import vip.uptime.c.app.modules.studio.entity.CourseEntity;
import vip.uptime.c.app.modules.studio.entity.MonthEntity;
import vip.uptime.c.app.modules.studio.entity.TimetableEntity;
import vip.uptime.c.app.modules.studio.entity.VideoEntity;
import vip.uptime.c.app.modules.studio.entity.WeekEntity;
import vip.uptime.c.app.modules.studio.entity.qo.CourseAnswerQo;
import vip.uptime.c.app.modules.studio.entity.qo.CourseContentCommentCreateQo;
import vip.uptime.c.app.modules.studio.entity.qo.CourseContentCommentItemQo;
import vip.uptime.c.app.modules.studio.entity.qo.CourseContentQo;
import vip.uptime.c.app.modules.studio.entity.qo.CourseQo;
import vip.uptime.c.app.modules.studio.entity.qo.CourseVideoListQo;
import vip.uptime.c.app.modules.studio.entity.qo.TimetableQo;
import vip.uptime.c.app.modules.studio.entity.qo.TimetableYueQo;

/**
 * createContentComment is declared twice on the same path: an Observable form for reactive
 * callers, and a Retrofit Call form that does nothing until the caller runs execute, which blocks
 * the current thread, or enqueue.
 */
public interface CourseApi {

    /**
     * 获取月份列表
     */
    @POST("api/c/course/monthList")
    Observable<PageData<MonthEntity>> getMonthList();

    /**
     * 回答问题
     */
    @POST("api/c/kcd/course/answerQuestion")
    Observable<ResultData<CourseContentEntity>> answerQuestion(@Body CourseAnswerQo courseAnswerQo);

    /**
     * 发表课程互动评论
     */
    @POST("api/c/kcd/course/createContentComment")
    Observable<ResultData> createContentComment(@Body CourseContentCommentCreateQo commentCommentQo);



    /**
     * 课程互动列表
     */
    @POST("api/c/kcd/course/selectContentComment")
    Observable<PageData<CourseContentCommentItemEntity>> selectContentComment(@Body CourseContentCommentItemQo courseCommentQo);

    /**
     * 课程章节内容
     */
    @POST("api/c/kcd/course/contentList")
    Observable<ResultData<CourseContentEntity>> getContentList(@Body CourseContentQo contentEntity);

    /**
     * 选择课程
     */
    @POST("api/c/kcd/course/selectSection")
    Observable<ResultData<CourseEntity>> selectSection(@Body CourseQo courseGetQo);

    /**
     * 获取课程视频列表
     */
    @POST("api/c/course/videoList")
    Observable<PageData<VideoEntity>> getVideoList(@Body CourseVideoListQo videoListQo);

    /**
     * 获取课表列表
     */
    @POST("api/c/course/scheduleList")
    Observable<PageData<TimetableEntity>> getScheduleList(@Body TimetableQo timetableQo);

    /**
     * 预约课程
     */
    @POST("api/c/course/yueKe")
    Observable<ResultData> bookLesson(@Body TimetableYueQo yueQo);

    /**
     * 获取本周列表
     */
    @POST("api/c/course/weekList")
    Observable<PageData<WeekEntity>> getWeekList(@Body TimetableQo weekQo);

    /**
     * 取消预约
     */
    @POST("api/c/course/yueKeCancel")
    Observable<ResultData> cancelBooking(@Body TimetableYueQo yueQo);

    /**
     * 发表课程互动评论（同步调用）
     */
    @POST("api/c/kcd/course/createContentComment")
    Call<ResultData> createContentCommentCall(@Body CourseContentCommentCreateQo commentCommentQo);
}
