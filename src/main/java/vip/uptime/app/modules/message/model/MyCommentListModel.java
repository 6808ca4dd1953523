/*
 * Fetches pages of the user's own comments through MessageApi and hands them to the presenter as
 * an RxJava stream.
 */
package vip.uptime.app.modules.message.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.PageQuery;
import vip.uptime.c.app.modules.message.api.MessageApi;
import vip.uptime.c.app.modules.message.contract.MyCommentContract;
import vip.uptime.c.app.modules.message.entity.MyCommentEntity;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.mvp.BaseModel;

@ActivityScope
public class MyCommentListModel extends BaseModel implements MyCommentContract.CommentListModel2 {
    public MyCommentListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The PageQuery passed in goes to getMyComments as it is, so the caller picks which page to
     * load.
     */
    @Override
    public Observable<PageData<MyCommentEntity>> getComments(PageQuery mPageQuery) {

        // The request observable is built now; the identity flatMap subscribes to it, so
        // subscribers receive its PageData and any error unchanged.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MessageApi.class)
                .getMyComments(mPageQuery))
                .flatMap(new Function<Observable<PageData<MyCommentEntity>>, ObservableSource<PageData<MyCommentEntity>>>() {
                    @Override
                    public ObservableSource<PageData<MyCommentEntity>> apply(Observable<PageData<MyCommentEntity>> entityObservable) throws Exception {
                        return entityObservable;
                    }
                });
    }
}
