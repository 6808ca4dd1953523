/*
 * Retrofit declaration of one POST endpoint that sends a TulingQo as the request body and returns
 * an untyped ResultData call.
 */
package vip.uptime.c.app.modules.im.chatbot;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.im.entity.TulingQo;

public interface TulingApi {

    /**
     * 图灵后台接口
     */
    @POST("api/imServer/tuling")
    Call<ResultData> requestTuling(@Body TulingQo qo);
}
