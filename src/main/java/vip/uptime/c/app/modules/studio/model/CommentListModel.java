/*
 * Supplies the comment list behind CommentListContract.Model: a page of comments, a praise click,
 * comment deletion and reports. Comments, deletions and reports go to the CommentApi Retrofit
 * service and praise goes to PraiseApi, each looked up from the repository manager on every call.
 * It carries the fragment scope rather than the activity scope the other models use, and holds
 * nothing but the repository manager.
 */
package vip.uptime.c.app.modules.studio.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.studio.api.CommentApi;
import vip.uptime.c.app.modules.studio.api.PraiseApi;
import vip.uptime.c.app.modules.studio.contract.CommentListContract;
import vip.uptime.c.app.modules.studio.entity.CommentListEntity;
import vip.uptime.c.app.modules.studio.entity.qo.AddReportQo;
import vip.uptime.c.app.modules.studio.entity.qo.CommentQo;
import vip.uptime.c.app.modules.studio.entity.qo.PraiseClickQo;
import vip.uptime.c.app.modules.user.entity.qo.DelMyCommentQo;
import vip.uptime.core.di.scope.FragmentScope;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.mvp.BaseModel;

/**
 * 描述: 评论 数据层
 */
@FragmentScope
public class CommentListModel extends BaseModel implements CommentListContract.Model {
    public CommentListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PageData<CommentListEntity>> loadComments(CommentQo commentQo) {
        // The CommentQo is passed to CommentApi.getCommentList unchanged and the returned
        // PageData<CommentListEntity> is emitted as is through the identity flatMap.
        return Observable.just(mRepositoryManager.obtainRetrofitService(CommentApi.class).getCommentList(commentQo))
                .flatMap(new Function<Observable<PageData<CommentListEntity>>,
                        ObservableSource<PageData<CommentListEntity>>>() {
                    @Override
                    public ObservableSource<PageData<CommentListEntity>> apply(Observable<PageData<CommentListEntity>> pageDataObservable) throws Exception {
                        return pageDataObservable;
                    }
                });
    }

    @Override
    public Observable<ResultData> clickPraise(PraiseClickQo praiseCancelQo) {
        // The praise request goes to PraiseApi, not CommentApi; the PraiseClickQo is sent
        // unchanged and only a plain ResultData comes back.
        return Observable.just(mRepositoryManager.obtainRetrofitService(PraiseApi.class).clickPraise(praiseCancelQo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> resultDataObservable) throws Exception {
                        return resultDataObservable;
                    }
                });
    }

    @Override
    public Observable<ResultData> deleteComment(DelMyCommentQo delMyCommentQo) {
        // Uses the same CommentApi.deleteComment call and DelMyCommentQo as CommentDetailsModel,
        // so both screens delete through one endpoint.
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
        // As in the other comment models, the AddReportQo goes straight to CommentApi.addReport
        // and the resulting Observable is emitted through unchanged.
        return Observable.just(mRepositoryManager.obtainRetrofitService(CommentApi.class).addReport(addReportQo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> followRootDataObservable) throws Exception {
                        return followRootDataObservable;
                    }
                });
    }
}
