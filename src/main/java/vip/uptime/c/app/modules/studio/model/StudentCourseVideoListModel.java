/*
 * Supplies a student's course video list behind CourseVideoContract.Model: loadCourseVideos sends
 * the CourseVideoListQo to CourseApi.getVideoList, with the Retrofit service taken from the
 * repository manager on each call.
 */
package vip.uptime.c.app.modules.studio.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.modules.studio.api.CourseApi;
import vip.uptime.c.app.modules.studio.contract.CourseVideoContract;
import vip.uptime.c.app.modules.studio.entity.VideoEntity;
import vip.uptime.c.app.modules.studio.entity.qo.CourseVideoListQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.mvp.BaseModel;

@ActivityScope
public class StudentCourseVideoListModel extends BaseModel implements CourseVideoContract.Model {

    public StudentCourseVideoListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PageData<VideoEntity>> loadCourseVideos(CourseVideoListQo qo) {
        // The page comes back as PageData<VideoEntity>, the same video type the homework list
        // uses, and the identity flatMap emits it unchanged, errors included.
        return Observable.just(mRepositoryManager.obtainRetrofitService(CourseApi.class).getVideoList(qo))
                .flatMap(new Function<Observable<PageData<VideoEntity>>,
                        ObservableSource<PageData<VideoEntity>>>() {
                    @Override
                    public ObservableSource<PageData<VideoEntity>> apply(Observable<PageData<VideoEntity>> pageDataObservable) throws Exception {
                        return pageDataObservable;
                    }
                });
    }
}
