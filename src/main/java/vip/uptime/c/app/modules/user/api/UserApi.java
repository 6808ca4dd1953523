/*
 * Retrofit service interface for the user module's HTTP endpoints. Each method is a POST. Retrofit
 * resolves its path against the base URL of the Retrofit instance that creates it, and serializes
 * the @Body object with that instance's converter. Most methods return RxJava Observables, which
 * send a new request on each subscription. saveChannel, exit and sendSmsCall return a Call
 * instead, which is run once through execute or enqueue. Replies come back as ResultData,
 * sometimes typed with a UserEntity, or as PageData lists.
 */
package vip.uptime.c.app.modules.user.api;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.user.entity.MyTaocanListEntity;
import vip.uptime.c.app.modules.user.entity.SmsCountryEntity;
import vip.uptime.c.app.modules.user.entity.UserEntity;
import vip.uptime.c.app.modules.user.entity.UserLikeListEntity;
import vip.uptime.c.app.modules.user.entity.qo.AddFollowQo;
import vip.uptime.c.app.modules.user.entity.qo.ChannelSaveQo;
import vip.uptime.c.app.modules.user.entity.qo.FeedbackQo;
import vip.uptime.c.app.modules.user.entity.qo.LoginUserQo;
import vip.uptime.c.app.modules.user.entity.qo.MyTaocanListQo;
import vip.uptime.c.app.modules.user.entity.qo.ResetpwdQo;
import vip.uptime.c.app.modules.user.entity.qo.SmsLoginQo;
import vip.uptime.c.app.modules.user.entity.qo.SmsQo;
import vip.uptime.c.app.modules.user.entity.qo.UpdateUserQo;
import vip.uptime.c.app.modules.user.entity.qo.UserHomeQo;
import vip.uptime.c.app.modules.user.entity.qo.UserLikeListQo;
import vip.uptime.c.app.modules.user.entity.qo.UserPingbiQo;
import vip.uptime.c.app.modules.user.entity.qo.UseraddFriendAutoQo;

public interface UserApi {
    /**
     * No parameters, so the request carries no body.
     */
    @POST("api/user/c/userInfo")
    Observable<ResultData<UserEntity>> getUserInfo();
    @POST("api/c/guanzhu/add")
    Observable<ResultData> addFollow(@Body AddFollowQo qo);
    @POST("api/user/feedback")
    Observable<ResultData> sendFeedback(@Body FeedbackQo qo);
    @POST("api/user/c/login")
    Observable<ResultData<UserEntity>> login(@Body LoginUserQo loginUserQo);
    @POST("api/c/center/taocan")
    Observable<PageData<MyTaocanListEntity>> getMyTaocanList(@Body MyTaocanListQo qo);

    /**
     * Takes the same ResetpwdQo as editPassword, so one query object can serve both the code check
     * and the password change.
     */
    @POST("api/user/checkSmsCode")
    Observable<ResultData> checkSmsCode(@Body ResetpwdQo qo);

    @POST("api/user/c/smsLogin")
    Observable<ResultData<UserEntity>> smsLogin(@Body SmsLoginQo loginQo);
    /**
     * Same path as sendSmsCall; this variant fits into reactive chains.
     */
    @POST("api/user/sendSms")
    Observable<ResultData> sendSms(@Body SmsQo qo);

    @POST("api/user/editUser")
    Observable<ResultData<UserEntity>> updateUser(@Body UpdateUserQo qo);

    @POST("api/c/userindex/info")
    Observable<ResultData<UserEntity>> getUserHome(@Body UserHomeQo qo);
    @POST("api/c/praise/queryByUser")
    Observable<PageData<UserLikeListEntity>> getUserLikeList(@Body UserLikeListQo qo);
    @POST("api/c/userindex/pingbi")
    Observable<ResultData> pingbiUser(@Body UserPingbiQo qo);
    @POST("api/imServer/addFriendAuto")
    Observable<ResultData> addFriendAuto(@Body UseraddFriendAutoQo qo);

    @POST("api/user/saveBaiduChannel")
    Call<ResultData> saveChannel(@Body ChannelSaveQo channelSaveQo);

    /**
     * Posts the same AddFollowQo shape as addFollow, but to the cancel path.
     */
    @POST("api/c/guanzhu/cancel")
    Observable<ResultData> cancelFollow(@Body AddFollowQo addFollowQo);
    @POST("api/user/editPassword")
    Observable<ResultData> editPassword(@Body ResetpwdQo resetpwdQo);
    @POST("api/user/exit")
    Call<ResultData> exit();

    /**
     * Variant of sendSms on the same path that returns a Call instead of an Observable, for
     * execute or enqueue.
     */
    @POST("api/user/sendSms")
    Call<ResultData> sendSmsCall(@Body SmsQo loginQo);

    @POST("api/user/smsCountry")
    Observable<PageData<SmsCountryEntity>> getSmsCountry();
}
