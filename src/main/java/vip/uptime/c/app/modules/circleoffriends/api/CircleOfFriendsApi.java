/*
 * Declares the Retrofit endpoints for the friend-circle feature, all of them POST requests that
 * send a query object as the request body. Feed, favorite and message-list calls return paged
 * PageData, the unread count returns a typed ResultData, and delete, clear and favorite actions
 * return untyped ResultData. Each method gives back an Observable, and the request is made when it
 * is subscribed.
 */
package vip.uptime.c.app.modules.circleoffriends.api;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.PageQuery;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.circleoffriends.entity.DynamicEntity;
import vip.uptime.c.app.modules.circleoffriends.entity.DynamicMessageListEntity;
import vip.uptime.c.app.modules.circleoffriends.entity.DynamicNotReadEntity;
import vip.uptime.c.app.modules.circleoffriends.entity.qo.CircleOfFriendsQo;
import vip.uptime.c.app.modules.circleoffriends.entity.qo.DynamicDelQo;
import vip.uptime.c.app.modules.circleoffriends.entity.qo.DynamicNotReadQo;
import vip.uptime.c.app.modules.studio.entity.qo.AddFavoriteQo;

/**
 * The paths are relative, so they resolve against the Retrofit instance's base URL. The same
 * DynamicNotReadQo body serves the count, list, details and clear calls.
 */
public interface CircleOfFriendsApi {
    //友友圈列表
    @POST("api/c/dynamic/yyqList")
    Observable<PageData<DynamicEntity>> queryYyqList(@Body CircleOfFriendsQo qo);
    //收藏列表
    @POST("api/c/favorite/list")
    Observable<PageData<DynamicEntity>> queryFavoriteList(@Body PageQuery qo);

    //获取好友动态
    @POST("api/c/dynamic/queryByUser")
    Observable<PageData<DynamicEntity>> queryByUser(@Body CircleOfFriendsQo qo);

    //删除动态
    @POST("api/c/dynamic/delete")
    Observable<ResultData> deleteDynamic(@Body DynamicDelQo dynamic);

    //动态消息条数查询
    @POST("api/c/notice/momentsNotRead")
    Observable<ResultData<DynamicNotReadEntity>> getMomentsNotRead(@Body DynamicNotReadQo dynamicNotReadQo);
    //动态消息列表
    @POST("api/c/notice/momentsList")
    Observable<PageData<DynamicMessageListEntity>> getMomentsList(@Body DynamicNotReadQo dynamicNotReadQo);
    //动态未读详情
    @POST("api/c/notice/momentsNotReadDetails")
    Observable<PageData<DynamicMessageListEntity>> getMomentsNotReadDetails(@Body DynamicNotReadQo dynamicNotReadQo);
    //清空消息
    @POST("api/c/notice/momentsEmpty")
    Observable<ResultData> clearMoments(@Body DynamicNotReadQo dynamicNotReadQo);


    //点击收藏
    @POST("api/c/favorite/click")
    Observable<ResultData> clickFavorite(@Body AddFavoriteQo  favorite);
}
