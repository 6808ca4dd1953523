/*
 * Declares the home module's HTTP endpoints for Retrofit. Each method POSTs its argument as the
 * request body and returns an RxJava Observable for the parsed reply. The two paged lists come
 * back as PageData directly, while the other calls are wrapped in ResultData.
 */
package vip.uptime.c.app.modules.home.api;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.PageQuery;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.home.entity.HistoryEntity;
import vip.uptime.c.app.modules.home.entity.HomeEntity;
import vip.uptime.c.app.modules.home.entity.KcdHomeEntity;
import vip.uptime.c.app.modules.home.entity.SectionEntity;
import vip.uptime.c.app.modules.home.entity.qo.HistoryDelQo;
import vip.uptime.c.app.modules.home.entity.qo.HomeQo;
import vip.uptime.c.app.modules.home.entity.qo.KcdHomeQo;
import vip.uptime.c.app.modules.home.entity.qo.SectionQo;

public interface HomeApi {
    /**
     * 播放历史
     */
    @POST("api/c/video/viewHistory")
    Observable<PageData<HistoryEntity>> viewHistory(@Body PageQuery pageQuery);

    /**
     * 删除播放历史
     */
    @POST("api/c/video/viewHistoryDel")
    Observable<ResultData> viewHistoryDel(@Body HistoryDelQo qo);

    /**
     * 首页
     */
    @POST("api/c/video/indexVideo")
    Observable<ResultData<HomeEntity>> indexVideo(@Body HomeQo qo);

    /**
     * 课程首页
     */
    @POST("api/c/kcd/course/index")
    Observable<ResultData<KcdHomeEntity>> courseIndex(@Body KcdHomeQo qo);

    /**
     * 播放列表
     */
    @POST("api/c/video/sectionList")
    Observable<PageData<SectionEntity>> sectionList(@Body SectionQo qo);
}
