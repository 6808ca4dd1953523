/*
 * Supplies the comment reply screen behind CommentReplyContract.Model: loading a page of replies,
 * posting a reply, deleting a comment and reporting one, all through the CommentApi Retrofit
 * service from the repository manager. Each method hands its query object to one CommentApi call
 * and returns that call's Observable, wrapped by just and flattened back, so results and errors
 * reach the subscriber unchanged. It is activity-scoped and keeps no state of its own.
 */
package vip.uptime.c.app.modules.studio.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.studio.api.CommentApi;
import vip.uptime.c.app.modules.studio.contract.CommentReplyContract;
import vip.uptime.c.app.modules.studio.entity.CommentListEntity;
import vip.uptime.c.app.modules.studio.entity.qo.AddReplyCommentQo;
import vip.uptime.c.app.modules.studio.entity.qo.AddReportQo;
import vip.uptime.c.app.modules.studio.entity.qo.CommentReplyQo;
import vip.uptime.c.app.modules.user.entity.qo.DelMyCommentQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.mvp.BaseModel;

/**
 * 描述: 评论回复 数据层
 */
@ActivityScope
public class CommentDetailsModel extends BaseModel implements CommentReplyContract.Model {
    public CommentDetailsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PageData<CommentListEntity.ReplyListBean>> loadReplies(CommentReplyQo commentReplyQo) {
        // Replies come back as PageData of CommentListEntity.ReplyListBean, the reply type nested
        // inside the comment list entity; which comment and which page are fetched is decided
        // entirely by the CommentReplyQo.
        return Observable.just(mRepositoryManager.obtainRetrofitService(CommentApi.class).getReplyList(commentReplyQo))
                .flatMap(new Function<Observable<PageData<CommentListEntity.ReplyListBean>>,
                        ObservableSource<PageData<CommentListEntity.ReplyListBean>>>() {
                    @Override
                    public ObservableSource<PageData<CommentListEntity.ReplyListBean>> apply(Observable<PageData<CommentListEntity.ReplyListBean>> pageDataObservable) throws Exception {
                        return pageDataObservable;
                    }
                });
    }

    @Override
    public Observable<ResultData> addReply(AddReplyCommentQo addReplyCommentQo) {
        // The AddReplyCommentQo goes to CommentApi.addReplyComment unchanged; the raw ResultData
        // type gives the caller no typed payload back.
        return Observable.just(mRepositoryManager.obtainRetrofitService(CommentApi.class).addReplyComment(addReplyCommentQo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> resultDataObservable) throws Exception {
                        return resultDataObservable;
                    }
                });
    }

    @Override
    public Observable<ResultData> deleteComment(DelMyCommentQo delMyCommentQo) {
        // Deletion takes a DelMyCommentQo from the user module and calls the same
        // CommentApi.deleteComment endpoint that CommentListModel uses.
        return Observable.just(mRepositoryManager.obtainRetrofitService(CommentApi.class).deleteComment(delMyCommentQo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> resultDataObservable) throws Exception {
                        return resultDataObservable;
                    }
                });
    }

    @Override
    public Observable<ResultData> addReport(AddReportQo addReportQo) {
        // Same report request as CommentAddModel and CommentListModel: the AddReportQo is passed
        // unchanged to CommentApi.addReport.
        return Observable.just(mRepositoryManager.obtainRetrofitService(CommentApi.class).addReport(addReportQo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> followRootDataObservable) throws Exception {
                        return followRootDataObservable;
                    }
                });
    }
}
