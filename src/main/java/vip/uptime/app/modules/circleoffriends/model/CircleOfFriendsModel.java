package vip.uptime.app.modules.circleoffriends.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.PageQuery;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.circleoffriends.api.CircleOfFriendsApi;
import vip.uptime.c.app.modules.circleoffriends.contract.DynamicContract;
import vip.uptime.c.app.modules.circleoffriends.entity.DynamicEntity;
import vip.uptime.c.app.modules.circleoffriends.entity.DynamicNotReadEntity;
import vip.uptime.c.app.modules.circleoffriends.entity.qo.CircleOfFriendsQo;
import vip.uptime.c.app.modules.circleoffriends.entity.qo.DynamicDelQo;
import vip.uptime.c.app.modules.circleoffriends.entity.qo.DynamicNotReadQo;
import vip.uptime.c.app.modules.studio.api.CommentApi;
import vip.uptime.c.app.modules.studio.api.PraiseApi;
import vip.uptime.c.app.modules.studio.entity.qo.AddFavoriteQo;
import vip.uptime.c.app.modules.studio.entity.qo.AddReportQo;
import vip.uptime.c.app.modules.studio.entity.qo.PraiseClickQo;
import vip.uptime.core.di.scope.FragmentScope;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.mvp.BaseModel;

/**
 * Fragment-scoped model for the moments feed; every method only builds the Retrofit call, and
 * nothing is sent until the returned Observable is subscribed.
 */
@FragmentScope
public class CircleOfFriendsModel extends BaseModel implements DynamicContract.DynamicModel {
    @Inject
    public CircleOfFriendsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PageData<DynamicEntity>> queryYyqList(CircleOfFriendsQo qo) {
        // Observable.just wraps the already-built service Observable and flatMap unwraps it again,
        // so the result emits the same items and errors as the service call itself.
        return Observable.just(mRepositoryManager.obtainRetrofitService(CircleOfFriendsApi.class).queryYyqList(qo))
                .flatMap(new Function<Observable<PageData<DynamicEntity>>, ObservableSource<PageData<DynamicEntity>>>() {
                    @Override
                    public ObservableSource<PageData<DynamicEntity>> apply(Observable<PageData<DynamicEntity>> pageDataObservable) throws Exception {
                        // Returning the inner Observable unchanged is what makes the flatMap an
                        // identity step; no mapping or error handling happens here.
                        return pageDataObservable;
                    }
                });
    }

    /**
     * Same pass-through as queryYyqList, against the per-user endpoint; paging and filtering come
     * entirely from the query object.
     */
    @Override
    public Observable<PageData<DynamicEntity>> queryByUser(CircleOfFriendsQo qo) {
        return Observable.just(mRepositoryManager.obtainRetrofitService(CircleOfFriendsApi.class).queryByUser(qo))
                .flatMap(new Function<Observable<PageData<DynamicEntity>>, ObservableSource<PageData<DynamicEntity>>>() {
                    @Override
                    public ObservableSource<PageData<DynamicEntity>> apply(Observable<PageData<DynamicEntity>> pageDataObservable) throws Exception {
                        return pageDataObservable;
                    }
                });
    }

    /**
     * Takes a bare PageQuery rather than CircleOfFriendsQo, so only paging fields reach the
     * favorites request.
     */
    @Override
    public Observable<PageData<DynamicEntity>> queryFavoriteList(PageQuery pageQuery) {
        return Observable.just(mRepositoryManager.obtainRetrofitService(CircleOfFriendsApi.class).queryFavoriteList(pageQuery))
                .flatMap(new Function<Observable<PageData<DynamicEntity>>, ObservableSource<PageData<DynamicEntity>>>() {
                    @Override
                    public ObservableSource<PageData<DynamicEntity>> apply(Observable<PageData<DynamicEntity>> pageDataObservable) throws Exception {
                        return pageDataObservable;
                    }
                });
    }

    /**
     * Goes through PraiseApi rather than CircleOfFriendsApi, so the praise endpoint is shared with
     * the studio module.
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
     * Reporting a moment reuses CommentApi.addReport; the AddReportQo contents decide what kind of
     * item is reported.
     */
    @Override
    public Observable<ResultData> reportDynamic(AddReportQo qo) {
        return Observable.just(mRepositoryManager.obtainRetrofitService(CommentApi.class).addReport(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> pageDataObservable) throws Exception {
                        return pageDataObservable;
                    }
                });
    }

    /**
     * Response body is an untyped ResultData; callers only get success or failure, not the deleted
     * item.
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
     * Emits a single ResultData wrapping DynamicNotReadEntity; its fields arrive as strings and
     * may be null if the server omits them.
     */
    @Override
    public Observable<ResultData<DynamicNotReadEntity>> getMomentsNotRead(DynamicNotReadQo qo) {
        return Observable.just(mRepositoryManager.obtainRetrofitService(CircleOfFriendsApi.class).getMomentsNotRead(qo))
                .flatMap(new Function<Observable<ResultData<DynamicNotReadEntity>>, ObservableSource<ResultData<DynamicNotReadEntity>>>() {
                    @Override
                    public ObservableSource<ResultData<DynamicNotReadEntity>> apply(Observable<ResultData<DynamicNotReadEntity>> pageDataObservable) throws Exception {
                        return pageDataObservable;
                    }
                });
    }

    /**
     * Favoriting goes through CircleOfFriendsApi while the request type AddFavoriteQo comes from
     * the studio module.
     */
    @Override
    public Observable<ResultData> clickFavorite(AddFavoriteQo qo) {
        return Observable.just(mRepositoryManager.obtainRetrofitService(CircleOfFriendsApi.class).clickFavorite(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> pageDataObservable) throws Exception {
                        return pageDataObservable;
                    }
                });
    }
}
