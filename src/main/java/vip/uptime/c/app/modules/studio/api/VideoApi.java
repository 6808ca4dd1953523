/*
 * Declares one Retrofit POST endpoint that sends a VideoQo body and emits a ResultData wrapping a
 * VideoEntity as an RxJava Observable.
 */
package vip.uptime.c.app.modules.studio.api;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.studio.entity.VideoEntity;
import vip.uptime.c.app.modules.studio.entity.qo.VideoQo;

public interface VideoApi {

    /**
     * 获取视频详情
     */
    @POST("api/c/video/getVideo")
    Observable<ResultData<VideoEntity>> getVideo(@Body VideoQo videoQo);

}
