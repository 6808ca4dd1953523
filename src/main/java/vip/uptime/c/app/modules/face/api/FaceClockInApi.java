/*
 * Declares three Retrofit POST calls: face clock-in, saving face data and fetching the schedule
 * clock list. Each call sends its query object as the request body and returns an RxJava
 * Observable of the decoded response. Nothing is sent until the Observable is subscribed.
 */
package vip.uptime.c.app.modules.face.api;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.face.entity.FaceClockInEntity;
import vip.uptime.c.app.modules.face.entity.ScheduleClockEntity;
import vip.uptime.c.app.modules.face.entity.qo.FaceClockInQo;
import vip.uptime.c.app.modules.face.entity.qo.FaceSaveQo;
import vip.uptime.c.app.modules.face.entity.qo.ScheduleClockQo;

public interface FaceClockInApi {


    /**
     * 人脸打卡
     */
    @POST("api/c/face/clock")
    public Observable<PageData<FaceClockInEntity>> clockIn(@Body FaceClockInQo qo);



    /**
     * 保存人脸信息
     */
    @POST("api/c/face/save")
    public Observable<ResultData> saveFace(@Body FaceSaveQo qo);



    /**
     * 排班打卡列表
     */
    @POST("api/c/daka/scheduleClockList")
    public Observable<ResultData<ScheduleClockEntity>> scheduleClockList(@Body ScheduleClockQo qo) ;

}
