package vip.uptime.c.app.modules.studio.api;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.add.entity.qo.AddHomeworkQo;
import vip.uptime.c.app.modules.studio.entity.VideoEntity;
import vip.uptime.c.app.modules.studio.entity.qo.HomeworkVideoDetailQo;
import vip.uptime.c.app.modules.studio.entity.qo.HomeworkVideoListQo;
import vip.uptime.c.app.modules.teacher.entity.qo.HomeworkPigaiQo;

/**
 * 描述：作业接口
 */
public interface HomeworkApi {

    /**
     * 获取作业列表
     */
    @POST("api/c/homework/list")
    Observable<PageData<VideoEntity>> getHomeworkList(@Body HomeworkVideoListQo courseVideoQo);


    /**
     * 获取作业详情
     */
    @POST("api/c/homework/detail")
    Observable<ResultData<VideoEntity>> getHomeworkDetail(@Body HomeworkVideoDetailQo courseVideoQo);

    /**
     * 提交作业
     */
    @POST("api/c/homework/submit")
    Call<ResultData> submitHomework(@Body AddHomeworkQo uploadVideoQo);

    /**
     * 老师批改作业结果
     */
    @POST("api/c/homework/pigai")
    Observable<ResultData> correctHomework(@Body HomeworkPigaiQo uploadVideoQo);
}
