/*
 * Supplies the video screen behind VideoContract.Model. Each method builds a request on a Retrofit
 * service from the repository manager: CommentApi for comments and reports, VideoApi for the video
 * and UserApi for follow changes. The service's Observable is wrapped in Observable.just and
 * flattened straight back out, so a subscriber sees its results and errors unchanged.
 */
package vip.uptime.c.app.modules.studio.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.studio.api.CommentApi;
import vip.uptime.c.app.modules.studio.api.VideoApi;
import vip.uptime.c.app.modules.studio.contract.VideoContract;
import vip.uptime.c.app.modules.studio.entity.VideoEntity;
import vip.uptime.c.app.modules.studio.entity.qo.AddCommentQo;
import vip.uptime.c.app.modules.studio.entity.qo.AddReportQo;
import vip.uptime.c.app.modules.studio.entity.qo.VideoQo;
import vip.uptime.c.app.modules.user.api.UserApi;
import vip.uptime.c.app.modules.user.entity.qo.AddFollowQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.mvp.BaseModel;

/**
 * 描述: 添加评论 数据层
 */
@ActivityScope
public class CommentAddModel extends BaseModel implements VideoContract.Model {
    public CommentAddModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResultData> addComment(AddCommentQo addCommentQo) {
        // The AddCommentQo goes to CommentApi.addComment as is, and the ResultData reply passes
        // through untouched; because just needs a ready value, the request Observable exists once
        // addComment returns, before anyone subscribes.
        return Observable.just(mRepositoryManager.obtainRetrofitService(CommentApi.class).addComment(addCommentQo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> resultDataObservable) throws Exception {
                        return resultDataObservable;
                    }
                });
    }

    @Override
    public Observable<ResultData<VideoEntity>> loadVideo(VideoQo videoQo) {
        // Typed as ResultData<VideoEntity>, so the loaded video is the payload of the result
        // rather than a bare entity.
        return Observable.just(mRepositoryManager.obtainRetrofitService(VideoApi.class).getVideo(videoQo))
                .flatMap(new Function<Observable<ResultData<VideoEntity>>,
                        Observable<ResultData<VideoEntity>>>() {
                    @Override
                    public Observable<ResultData<VideoEntity>> apply(Observable<ResultData<VideoEntity>> listResultData) throws Exception {
                        return listResultData;
                    }
                });
    }

    @Override
    public Observable<ResultData> addReport(AddReportQo addReportQo) {
        // Reports use the same CommentApi.addReport call as the comment list and reply models,
        // taking an AddReportQo and yielding a plain ResultData.
        return Observable.just(mRepositoryManager.obtainRetrofitService(CommentApi.class).addReport(addReportQo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> followRootDataObservable) throws Exception {
                        return followRootDataObservable;
                    }
                });
    }

    @Override
    public Observable<ResultData> setFollow(boolean isFollow, AddFollowQo addFollowQo) {
        // isFollow picks the endpoint for the same AddFollowQo: true builds an addFollow request,
        // false a cancelFollow one, so setFollow(false, qo) never touches addFollow.
        Observable<ResultData> observable = isFollow ? mRepositoryManager.obtainRetrofitService(UserApi.class).addFollow(addFollowQo) :
                mRepositoryManager.obtainRetrofitService(UserApi.class).cancelFollow(addFollowQo);
        return Observable.just(observable).flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
            @Override
            public ObservableSource<ResultData> apply(Observable<ResultData> dataObservable) throws Exception {
                return dataObservable;
            }
        });
    }
}
