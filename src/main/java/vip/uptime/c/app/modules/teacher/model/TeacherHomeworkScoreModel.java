/*
 * Backs the homework review screen with three network calls: fetching a homework video's detail,
 * submitting a correction through HomeworkApi, and filing a report through CommentApi. Each method
 * looks up its Retrofit service from the shared repository manager on every call and passes the
 * query object through unchanged. The class keeps no state of its own between these calls.
 */
package vip.uptime.c.app.modules.teacher.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.studio.api.CommentApi;
import vip.uptime.c.app.modules.studio.api.HomeworkApi;
import vip.uptime.c.app.modules.studio.entity.VideoEntity;
import vip.uptime.c.app.modules.studio.entity.qo.AddReportQo;
import vip.uptime.c.app.modules.studio.entity.qo.HomeworkVideoDetailQo;
import vip.uptime.c.app.modules.teacher.contract.HomeworkReviewContract;
import vip.uptime.c.app.modules.teacher.entity.qo.HomeworkPigaiQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.mvp.BaseModel;

@ActivityScope
public class TeacherHomeworkScoreModel extends BaseModel implements HomeworkReviewContract.HomeworkReviewModel {
    public TeacherHomeworkScoreModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 提交批改
     */
    @Override
    public Observable<ResultData> submitReview(HomeworkPigaiQo qo) {
        // HomeworkPigaiQo is sent as is, and the correctHomework observable is wrapped by just()
        // and then flattened, so subscribers see its ResultData directly.
        return Observable.just(mRepositoryManager.obtainRetrofitService(HomeworkApi.class).correctHomework(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> observable) throws Exception {
                        return observable;
                    }
                });
    }

    /**
     * 提交举报
     */
    @Override
    public Observable<ResultData> submitReport(AddReportQo qo) {
        // Uses CommentApi rather than HomeworkApi, so a report goes to a different service than
        // the correction sent by submitReview.
        return Observable.just(mRepositoryManager.obtainRetrofitService(CommentApi.class).addReport(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> observable) throws Exception {
                        return observable;
                    }
                });
    }

    /**
     * 加载详情
     */
    @Override
    public Observable<ResultData<VideoEntity>> loadVideoDetail(HomeworkVideoDetailQo qo) {
        // Uses the same just-then-flatMap wrapping as the other methods, so the inner detail
        // request is only subscribed once this result is subscribed.
        return Observable.just(mRepositoryManager.obtainRetrofitService(HomeworkApi.class).getHomeworkDetail(qo))
                .flatMap(new Function<Observable<ResultData<VideoEntity>>, ObservableSource<ResultData<VideoEntity>>>() {
                    @Override
                    public ObservableSource<ResultData<VideoEntity>> apply(Observable<ResultData<VideoEntity>> resultDataObservable) throws Exception {
                        return resultDataObservable;
                    }
                });
    }
}
