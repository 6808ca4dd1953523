/*
 * Declares a single Retrofit endpoint that posts a PageQuery body and emits one page of
 * AlbumEntity results as an RxJava Observable.
 */
package vip.uptime.c.app.modules.studio.api;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.PageQuery;
import vip.uptime.c.app.modules.studio.entity.AlbumEntity;

public interface AlbumApi {

    /**
     * 获取专辑列表
     */
    @POST("api/c/home/album/getVideoList")
    Observable<PageData<AlbumEntity>> getAlbumVideoList(@Body PageQuery pageQuery);


}
