/*
 * Declares Retrofit endpoints for comments, replies and reports, each a POST that sends its query
 * object as the request body. Listing calls return a PageData of items, covering the user's own
 * comments and the comments and replies of a target. Adding a comment, adding a reply, reporting
 * and deleting return only a ResultData status. Every method returns an RxJava Observable, so the
 * request runs when it is subscribed to rather than when the method is called.
 */
package vip.uptime.c.app.modules.studio.api;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.PageQuery;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.studio.entity.CommentListEntity;
import vip.uptime.c.app.modules.studio.entity.qo.AddCommentQo;
import vip.uptime.c.app.modules.studio.entity.qo.AddReplyCommentQo;
import vip.uptime.c.app.modules.studio.entity.qo.AddReportQo;
import vip.uptime.c.app.modules.studio.entity.qo.CommentQo;
import vip.uptime.c.app.modules.studio.entity.qo.CommentReplyQo;
import vip.uptime.c.app.modules.user.entity.MyCommentListEntity;
import vip.uptime.c.app.modules.user.entity.qo.DelMyCommentQo;

/**
 * Replies come back as CommentListEntity.ReplyListBean, so replies loaded here use the same type
 * as the replies nested in a comment.
 */
public interface CommentApi {

    /**
     * 获取我的评论列表
     */
    @POST("api/c/comment/my/getVideoList")
    Observable<PageData<MyCommentListEntity>> getMyCommentList(@Body PageQuery pageQuery);


    /**
     * 添加评论
     */
    @POST("api/c/comment/add")
    Observable<ResultData> addComment(@Body AddCommentQo pageQuery);

    /**
     * 添加回复
     */
    @POST("api/c/comment/reply/add")
    Observable<ResultData> addReplyComment(@Body AddReplyCommentQo pageQuery);


    /**
     * 添加举报
     */
    @POST("api/c/report/add")
    Observable<ResultData> addReport(@Body AddReportQo pageQuery);


    /**
     * 评论列表
     */
    @POST("api/c/comment/list")
    Observable<PageData<CommentListEntity>> getCommentList(@Body CommentQo pageQuery);

    /**
     * 回复列表
     */
    @POST("api/c/comment/reply/list")
    Observable<PageData<CommentListEntity.ReplyListBean>> getReplyList(@Body CommentReplyQo pageQuery);

    /**
     * 删除评论
     */
    @POST("api/c/comment/delete")
    Observable<ResultData> deleteComment(@Body DelMyCommentQo pageQuery);

}
