/*
 * Model for the online course video screen, drawing on four API interfaces: HomeApi for paged
 * section lists, VideoApi for a single video, PraiseApi for praise clicks and CommentApi for
 * reports. Each method looks up its service through the inherited repository manager, calls the
 * endpoint at once and returns the resulting Observable through an identity flatMap. No fields are
 * kept between calls, so the methods can be called in any order.
 */
package vip.uptime.c.app.modules.home.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.home.contract.VideoContract;
import vip.uptime.c.app.modules.home.api.HomeApi;
import vip.uptime.c.app.modules.home.entity.SectionEntity;
import vip.uptime.c.app.modules.home.entity.qo.SectionQo;
import vip.uptime.c.app.modules.studio.api.CommentApi;
import vip.uptime.c.app.modules.studio.api.PraiseApi;
import vip.uptime.c.app.modules.studio.api.VideoApi;
import vip.uptime.c.app.modules.studio.entity.VideoEntity;
import vip.uptime.c.app.modules.studio.entity.qo.AddReportQo;
import vip.uptime.c.app.modules.studio.entity.qo.PraiseClickQo;
import vip.uptime.c.app.modules.studio.entity.qo.VideoQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.mvp.BaseModel;

@ActivityScope
public class OnlineCourseVideoModel extends BaseModel implements VideoContract.Model {

    @Inject
    public OnlineCourseVideoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PageData<SectionEntity>> loadSections(SectionQo qo) {
        // sectionList is called with the SectionQo during this method, and the flatMap forwards
        // the returned Observable of PageData as it is.
        return Observable.just(mRepositoryManager.obtainRetrofitService(HomeApi.class)
                .sectionList(qo))

                .flatMap(new Function<Observable<PageData<SectionEntity>>, ObservableSource<PageData<SectionEntity>>>() {
                    @Override
                    public ObservableSource<PageData<SectionEntity>> apply(Observable<PageData<SectionEntity>> observable) throws Exception {
                        return observable;
                    }
                });
    }

    @Override
    public Observable<ResultData<VideoEntity>> loadVideo(VideoQo qo) {
        // Uses VideoApi rather than HomeApi. getVideo runs immediately, and a null return would
        // make Observable.just throw NullPointerException.
        return Observable.just(mRepositoryManager.obtainRetrofitService(VideoApi.class)
                .getVideo(qo))
                .flatMap(new Function<Observable<ResultData<VideoEntity>>, ObservableSource<ResultData<VideoEntity>>>() {
                    @Override
                    public ObservableSource<ResultData<VideoEntity>> apply(Observable<ResultData<VideoEntity>> observable) throws Exception {
                        return observable;
                    }
                });
    }

    /**
     * 点赞与点赞取消
     */
    @Override
    public Observable<ResultData> praiseClick(PraiseClickQo qo) {
        // clickPraise on PraiseApi is sent the PraiseClickQo exactly as given. This method neither
        // inspects nor changes it, and the raw ResultData is passed through.
        return Observable.just(mRepositoryManager.obtainRetrofitService(PraiseApi.class)
                .clickPraise(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> observable) throws Exception {
                        return observable;
                    }
                });
    }

    /**
     * 举报
     */
    @Override
    public Observable<ResultData> addReport(AddReportQo qo) {
        // Reports go through CommentApi.addReport; as in the other methods, the call happens now
        // and flatMap simply re-emits its ResultData.
        return Observable.just(mRepositoryManager.obtainRetrofitService(CommentApi.class)
                .addReport(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> observable) throws Exception {
                        return observable;
                    }
                });
    }

}
