/*
 * Supplies a course content's comment thread behind CourseContentCommentContract.Model, using the
 * CourseApi Retrofit service from the repository manager: one method reads a page of comment
 * items, the other creates a comment. Both return the service's Observable, wrapped by just and
 * flattened back without changes.
 */
package vip.uptime.c.app.modules.studio.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.studio.api.CourseApi;
import vip.uptime.c.app.modules.studio.contract.CourseContentCommentContract;
import vip.uptime.c.app.modules.studio.entity.CourseContentCommentItemEntity;
import vip.uptime.c.app.modules.studio.entity.qo.CourseContentCommentCreateQo;
import vip.uptime.c.app.modules.studio.entity.qo.CourseContentCommentItemQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.mvp.BaseModel;

@ActivityScope
public class CourseContentCommentModel extends BaseModel implements CourseContentCommentContract.Model {

    public CourseContentCommentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PageData<CourseContentCommentItemEntity>> loadCommentItems(CourseContentCommentItemQo itemQo) {
        // CourseApi.selectContentComment receives the CourseContentCommentItemQo unchanged and its
        // PageData<CourseContentCommentItemEntity> passes through; the service lookup happens when
        // the method is called, not at subscription.
        return Observable.just(mRepositoryManager.obtainRetrofitService(CourseApi.class).selectContentComment(itemQo))
                .flatMap(new Function<Observable<PageData<CourseContentCommentItemEntity>>,
                        ObservableSource<PageData<CourseContentCommentItemEntity>>>() {
                    @Override
                    public ObservableSource<PageData<CourseContentCommentItemEntity>> apply(Observable<PageData<CourseContentCommentItemEntity>> pageDataObservable) throws Exception {
                        return pageDataObservable;
                    }
                });
    }

    @Override
    public Observable<ResultData> createComment(CourseContentCommentCreateQo qo) {
        // A new comment goes through CourseApi.createContentComment with the
        // CourseContentCommentCreateQo as is; the reply is a plain ResultData with no typed
        // payload.
        return Observable.just(mRepositoryManager.obtainRetrofitService(CourseApi.class).createContentComment(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> resultDataObservable) throws Exception {
                        return resultDataObservable;
                    }
                });
    }
}
