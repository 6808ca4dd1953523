/*
 * Supplies paged video lists for one office by getting the StudioApi Retrofit service from the
 * repository manager and returning the Observable that its fetchVideos call builds. The model
 * keeps no state of its own. The query object goes straight to the service, and the presenter adds
 * threading and result handling.
 */
package vip.uptime.app.modules.find.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.modules.find.api.StudioApi;
import vip.uptime.c.app.modules.find.contract.VideoContract;
import vip.uptime.c.app.modules.find.entity.qo.OfficeVideoQo;
import vip.uptime.c.app.modules.studio.entity.VideoEntity;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.mvp.BaseModel;

@ActivityScope
public class StudioDetailsModel extends BaseModel implements VideoContract.Model {

    public StudioDetailsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PageData<VideoEntity>> fetchVideos(OfficeVideoQo qo) {
        // The flatMap returns the wrapped Observable unchanged, so subscribers get exactly what
        // the API Observable emits, errors included.
        return Observable.just(mRepositoryManager.obtainRetrofitService(StudioApi.class)
                .fetchVideos(qo))
                .flatMap(new Function<Observable<PageData<VideoEntity>>, ObservableSource<PageData<VideoEntity>>>(){
                    @Override
                    public ObservableSource<PageData<VideoEntity>> apply(
                            Observable<PageData<VideoEntity>> pageDataObservable) throws Exception {
                        return pageDataObservable;
                    }
                });
    }

}
