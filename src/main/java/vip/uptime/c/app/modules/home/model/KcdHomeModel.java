/*
 * Model for the course home fragment. loadKcdHome forwards a KcdHomeQo to HomeApi.courseIndex
 * through the repository manager held by BaseModel and returns an Observable of ResultData
 * wrapping a KcdHomeEntity.
 */
package vip.uptime.c.app.modules.home.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.home.api.HomeApi;
import vip.uptime.c.app.modules.home.contract.KcdHomeContract;
import vip.uptime.c.app.modules.home.entity.KcdHomeEntity;
import vip.uptime.c.app.modules.home.entity.qo.KcdHomeQo;
import vip.uptime.core.di.scope.FragmentScope;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.mvp.BaseModel;

/**
 * KcdHomeModel
 */
@FragmentScope
public class KcdHomeModel extends BaseModel implements KcdHomeContract.Model {


    @Inject
    public KcdHomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 课程首页
     * @param qo        {@link KcdHomeQo}
     */
    @Override
    public Observable<ResultData<KcdHomeEntity>> loadKcdHome(KcdHomeQo qo) {
        // courseIndex is called and its Observable built before this method returns.
        // Observable.just wraps that object and flatMap passes it through unchanged, so
        // subscribers get exactly its emissions and errors; a null from courseIndex would make
        // Observable.just throw NullPointerException.
        return Observable.just(mRepositoryManager.obtainRetrofitService(HomeApi.class).courseIndex(qo))
                .flatMap(new Function<Observable<ResultData<KcdHomeEntity>>, ObservableSource<ResultData<KcdHomeEntity>>>() {
                    @Override
                    public ObservableSource<ResultData<KcdHomeEntity>> apply(Observable<ResultData<KcdHomeEntity>> observable) throws Exception {
                        return observable;
                    }
                });
    }
}
