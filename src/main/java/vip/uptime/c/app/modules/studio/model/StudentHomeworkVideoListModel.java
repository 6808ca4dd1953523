/*
 * Supplies a student's homework video list behind HomeworkVideoContract.Model: loadHomeworkVideos
 * sends the HomeworkVideoListQo, with its paging fields and its roleEn, companyId, pigai and
 * schedule filters, to HomeworkApi.getHomeworkList.
 */
package vip.uptime.c.app.modules.studio.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.modules.studio.api.HomeworkApi;
import vip.uptime.c.app.modules.studio.contract.HomeworkVideoContract;
import vip.uptime.c.app.modules.studio.entity.VideoEntity;
import vip.uptime.c.app.modules.studio.entity.qo.HomeworkVideoListQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.mvp.BaseModel;

@ActivityScope
public class StudentHomeworkVideoListModel extends BaseModel implements HomeworkVideoContract.Model {

    public StudentHomeworkVideoListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PageData<VideoEntity>> loadHomeworkVideos(HomeworkVideoListQo qo) {
        // The HomeworkApi service is fetched from the repository manager when the method runs, and
        // its PageData<VideoEntity> Observable is emitted through the identity flatMap unchanged.
        return Observable.just(mRepositoryManager.obtainRetrofitService(HomeworkApi.class).getHomeworkList(qo))
                .flatMap(new Function<Observable<PageData<VideoEntity>>,
                        ObservableSource<PageData<VideoEntity>>>() {
                    @Override
                    public ObservableSource<PageData<VideoEntity>> apply(Observable<PageData<VideoEntity>> pageDataObservable) throws Exception {
                        return pageDataObservable;
                    }
                });
    }
}
