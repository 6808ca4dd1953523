/*
 * Model for the user's own comments, backed by CommentApi rather than UserApi. getComments fetches
 * a page of MyCommentListEntity for a PageQuery, and deleteComment sends a DelMyCommentQo. Both
 * call the API immediately and unwrap its Observable with an identity flatMap. They share only the
 * inherited repository manager.
 */
package vip.uptime.client.app.modules.user.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.PageQuery;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.studio.api.CommentApi;
import vip.uptime.c.app.modules.user.contract.MyCommentContract;
import vip.uptime.c.app.modules.user.entity.MyCommentListEntity;
import vip.uptime.c.app.modules.user.entity.qo.DelMyCommentQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.mvp.BaseModel;

@ActivityScope
public class MyCommentListModel extends BaseModel implements MyCommentContract.MyCommentModel {

    @Inject
    public MyCommentListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PageData<MyCommentListEntity>> getComments(PageQuery query) {
        // The page type comes straight from getMyCommentList; no paging state is kept here, so the
        // caller's PageQuery alone selects the page.
        return Observable.just(mRepositoryManager.obtainRetrofitService(CommentApi.class).getMyCommentList(query))
                .flatMap(new Function<Observable<PageData<MyCommentListEntity>>, ObservableSource<PageData<MyCommentListEntity>>>() {
                    @Override
                    public ObservableSource<PageData<MyCommentListEntity>> apply(Observable<PageData<MyCommentListEntity>> observable) throws Exception {
                        return observable;
                    }
                });
    }

    @Override
    public Observable<ResultData> deleteComment(DelMyCommentQo qo) {
        // Returns the API's ResultData unchanged; this class does not check success or touch any
        // list after the delete.
        return Observable.just(mRepositoryManager.obtainRetrofitService(CommentApi.class).deleteComment(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> observable) throws Exception {
                        return observable;
                    }
                });
    }
}
