/*
 * Model for the home fragment. loadHome sends a HomeQo to HomeApi.indexVideo through the
 * repository manager passed to BaseModel and returns the result as an Observable of ResultData
 * holding a HomeEntity.
 */
package vip.uptime.c.app.modules.home.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.home.api.HomeApi;
import vip.uptime.c.app.modules.home.contract.HomeContract;
import vip.uptime.c.app.modules.home.entity.HomeEntity;
import vip.uptime.c.app.modules.home.entity.qo.HomeQo;
import vip.uptime.core.di.scope.FragmentScope;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.mvp.BaseModel;

/**
 * HomeModel
 */
@FragmentScope
public class HomeModel extends BaseModel implements HomeContract.Model {


    @Inject
    public HomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 首页
     * @param qo        {@link HomeQo}
     */
    @Override
    public Observable<ResultData<HomeEntity>> loadHome(HomeQo qo) {
        // The HomeApi service is obtained and indexVideo invoked during this call, not at
        // subscription. The identity flatMap then re-emits whatever that inner Observable
        // produces, errors included.
        return Observable.just(mRepositoryManager.obtainRetrofitService(HomeApi.class).indexVideo(qo))
                .flatMap(new Function<Observable<ResultData<HomeEntity>>, ObservableSource<ResultData<HomeEntity>>>() {
                    @Override
                    public ObservableSource<ResultData<HomeEntity>> apply(Observable<ResultData<HomeEntity>> observable) throws Exception {
                        return observable;
                    }
                });
    }
}
