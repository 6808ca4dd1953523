/*
 * Declares the Retrofit endpoints for the welcome screen. One POST fetches the notice count.
 * Another POST sends an AppVersionQo as the request body to fetch the app version. Each call
 * returns an Observable of a ResultData wrapper.
 */
package vip.uptime.c.app.modules.welcome.api;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.studio.entity.AppVersionEntity;
import vip.uptime.c.app.modules.studio.entity.qo.AppVersionQo;

public interface WelcomeApi {

    /**
     * 获取通知数量
     */
    @POST("api/c/notice/count")
    Observable<ResultData<String>> getNoticeCount();

    /**
     * 获取后台应用版本
     */
    @POST("api/user/appversion")
    Observable<ResultData<AppVersionEntity>> getAppVersion(@Body AppVersionQo appVersionQo);
}
