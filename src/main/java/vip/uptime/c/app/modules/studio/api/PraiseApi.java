/*
 * Declares two Retrofit POST endpoints that return RxJava Observables: one pages the user's praise
 * list from a PageQuery, and the other sends a PraiseClickQo and yields only a ResultData status.
 */
package vip.uptime.c.app.modules.studio.api;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.PageQuery;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.studio.entity.qo.PraiseClickQo;
import vip.uptime.c.app.modules.user.entity.MyPraiseListEntity;

public interface PraiseApi {

    /**
     * 获取我的点赞列表
     */
    @POST("api/c/praise/getVideoList")
    Observable<PageData<MyPraiseListEntity>> getPraiseList(@Body PageQuery pageQuery);


    /**
     * 点赞或取消点赞
     */
    @POST("api/c/praise/click")
    Observable<ResultData> clickPraise(@Body PraiseClickQo praiseClickQo);


}
