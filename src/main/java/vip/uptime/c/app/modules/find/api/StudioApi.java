/*
 * Retrofit endpoints for the find section's office listings; each sends its query object as the
 * POST request body and emits one page of results through an RxJava Observable.
 */
package vip.uptime.c.app.modules.find.api;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.PageQuery;
import vip.uptime.c.app.modules.find.entity.StudioEntity;
import vip.uptime.c.app.modules.find.entity.qo.OfficeVideoQo;
import vip.uptime.c.app.modules.studio.entity.VideoEntity;

public interface StudioApi {

    /**
     * 获取视频列表
     *
     * @param query 查询条件
     * @return 分页结果
     */
    @POST("api/c/find/office/videolist")
    Observable<PageData<VideoEntity>> fetchVideos(@Body OfficeVideoQo query);

    /**
     * 获取列表
     *
     * @param pageQuery 分页查询
     * @return 分页结果
     */
    @POST("api/c/find/office/getVideoList")
    Observable<PageData<StudioEntity>> fetchStudios(@Body PageQuery pageQuery);

}
