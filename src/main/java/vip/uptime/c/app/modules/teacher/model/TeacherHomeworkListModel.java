/*
 * Fetches one page of homework videos for the teacher screens. It asks the repository manager for
 * the HomeworkApi Retrofit service and returns that service's list request as an observable of
 * PageData holding VideoEntity items.
 */
package vip.uptime.c.app.modules.teacher.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.modules.studio.api.HomeworkApi;
import vip.uptime.c.app.modules.studio.entity.VideoEntity;
import vip.uptime.c.app.modules.studio.entity.qo.HomeworkVideoListQo;
import vip.uptime.c.app.modules.teacher.contract.HomeworkVideoContract;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.mvp.BaseModel;

@ActivityScope
public class TeacherHomeworkListModel extends BaseModel implements HomeworkVideoContract.HomeworkVideoModel {
    public TeacherHomeworkListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 加载视频数据
     */
    @Override
    public Observable<PageData<VideoEntity>> loadVideos(HomeworkVideoListQo qo) {
        // The service method runs as soon as loadVideos is called, but just() only wraps the
        // observable it returns. The identity flatMap subscribes to that inner observable when the
        // result is subscribed, so callers get the page emissions themselves rather than a nested
        // observable.
        return Observable.just(mRepositoryManager.obtainRetrofitService(HomeworkApi.class).getHomeworkList(qo))
                .flatMap(new Function<Observable<PageData<VideoEntity>>, ObservableSource<PageData<VideoEntity>>>() {
                    @Override
                    public ObservableSource<PageData<VideoEntity>> apply(Observable<PageData<VideoEntity>> pageDataObservable) throws Exception {
                        return pageDataObservable;
                    }
                });
    }
}
