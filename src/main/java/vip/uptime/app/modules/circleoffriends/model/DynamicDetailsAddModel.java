package vip.uptime.app.modules.circleoffriends.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.circleoffriends.api.CircleOfFriendsApi;
import vip.uptime.c.app.modules.circleoffriends.contract.CommentContract;
import vip.uptime.c.app.modules.circleoffriends.entity.DynamicEntity;
import vip.uptime.c.app.modules.circleoffriends.entity.qo.DynamicDelQo;
import vip.uptime.c.app.modules.circleoffriends.entity.qo.DynamicQo;
import vip.uptime.c.app.modules.studio.api.CommentApi;
import vip.uptime.c.app.modules.studio.api.PraiseApi;
import vip.uptime.c.app.modules.studio.api.TeacherApi;
import vip.uptime.c.app.modules.studio.entity.CommentListEntity;
import vip.uptime.c.app.modules.studio.entity.qo.AddCommentQo;
import vip.uptime.c.app.modules.studio.entity.qo.AddReportQo;
import vip.uptime.c.app.modules.studio.entity.qo.CommentQo;
import vip.uptime.c.app.modules.studio.entity.qo.PraiseClickQo;
import vip.uptime.c.app.modules.user.entity.qo.DelMyCommentQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.mvp.BaseModel;

/**
 * Activity-scoped model for one moment's detail page, covering comments, praise, report and
 * delete; like the feed model, each call is only built here and runs on subscription.
 */
@ActivityScope
public class DynamicDetailsAddModel extends BaseModel implements CommentContract.CommentModel {
    @Inject
    public DynamicDetailsAddModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResultData> addComment(AddCommentQo qo) {
        // The just/flatMap pair forwards the CommentApi Observable unchanged, so network errors
        // reach the subscriber as-is.
        return Observable.just(mRepositoryManager.obtainRetrofitService(CommentApi.class).addComment(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> entityObservable) throws Exception {
                        return entityObservable;
                    }
                });
    }

    /**
     * Detail comes from TeacherApi.getDynamicDetail rather than CircleOfFriendsApi, so changing
     * that endpoint affects this page too.
     */
    @Override
    public Observable<ResultData<DynamicEntity>> queryDynamic(DynamicQo qo) {
        return Observable.just(mRepositoryManager.obtainRetrofitService(TeacherApi.class).getDynamicDetail(qo))
                .flatMap(new Function<Observable<ResultData<DynamicEntity>>, ObservableSource<ResultData<DynamicEntity>>>() {
                    @Override
                    public ObservableSource<ResultData<DynamicEntity>> apply(Observable<ResultData<DynamicEntity>> entityObservable) throws Exception {
                        return entityObservable;
                    }
                });
    }

    /**
     * Same praise call as the feed model; a change to PraiseApi affects both screens.
     */
    @Override
    public Observable<ResultData> clickPraise(PraiseClickQo qo) {
        return Observable.just(mRepositoryManager.obtainRetrofitService(PraiseApi.class).clickPraise(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> pageDataObservable) throws Exception {
                        return pageDataObservable;
                    }
                });
    }

    /**
     * Comment list is paged; the page and size sent are whatever CommentQo carries.
     */
    @Override
    public Observable<PageData<CommentListEntity>> queryComments(CommentQo qo) {
        return Observable.just(mRepositoryManager.obtainRetrofitService(CommentApi.class).getCommentList(qo))
                .flatMap(new Function<Observable<PageData<CommentListEntity>>, ObservableSource<PageData<CommentListEntity>>>() {
                    @Override
                    public ObservableSource<PageData<CommentListEntity>> apply(Observable<PageData<CommentListEntity>> pageDataObservable) throws Exception {
                        return pageDataObservable;
                    }
                });
    }

    /**
     * Comment reports share CommentApi.addReport with moment reports in the feed model.
     */
    @Override
    public Observable<ResultData> reportComment(AddReportQo qo) {
        return Observable.just(mRepositoryManager.obtainRetrofitService(CommentApi.class).addReport(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> pageDataObservable) throws Exception {
                        return pageDataObservable;
                    }
                });
    }

    /**
     * Same delete endpoint as CircleOfFriendsModel.deleteDynamic, so both screens rely on one
     * server contract.
     */
    @Override
    public Observable<ResultData> deleteDynamic(DynamicDelQo qo) {
        return Observable.just(mRepositoryManager.obtainRetrofitService(CircleOfFriendsApi.class).deleteDynamic(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> pageDataObservable) throws Exception {
                        return pageDataObservable;
                    }
                });
    }

    /**
     * Uses DelMyCommentQo from the user module, so this call and the user module depend on the
     * same request shape.
     */
    @Override
    public Observable<ResultData> deleteComment(DelMyCommentQo qo) {
        return Observable.just(mRepositoryManager.obtainRetrofitService(CommentApi.class).deleteComment(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> pageDataObservable) throws Exception {
                        return pageDataObservable;
                    }
                });
    }
}
