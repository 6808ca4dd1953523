/*
 * Model for the viewing history screen, turning paged history queries and delete requests into
 * RxJava Observables by calling HomeApi through the repository manager given at construction. Both
 * methods build the API Observable at once and return a flatMap that passes it through unchanged.
 */
package vip.uptime.c.app.modules.home.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.PageQuery;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.home.api.HomeApi;
import vip.uptime.c.app.modules.home.contract.HistoryContract;
import vip.uptime.c.app.modules.home.entity.HistoryEntity;
import vip.uptime.c.app.modules.home.entity.qo.HistoryDelQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.mvp.BaseModel;

@ActivityScope
public class HistoryModel extends BaseModel implements HistoryContract.Model {

    @Inject
    public HistoryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 浏览记录
     */
    @Override
    public Observable<PageData<HistoryEntity>> viewHistory(PageQuery qo) {
        // The HomeApi lookup and the viewHistory call run now, when this method is invoked,
        // because Observable.just takes an already built value. The flatMap then subscribes to
        // that inner Observable, so callers see its items and errors as they are.
        return Observable.just(mRepositoryManager.obtainRetrofitService(HomeApi.class)
                .viewHistory(qo))
                .flatMap(new Function<Observable<PageData<HistoryEntity>>, ObservableSource<PageData<HistoryEntity>>>() {
                    @Override
                    public ObservableSource<PageData<HistoryEntity>> apply(Observable<PageData<HistoryEntity>> observable) throws Exception {
                        return observable;
                    }
                });
    }

    /**
     * 删除
     */
    @Override
    public Observable<ResultData> deleteHistory(HistoryDelQo qo) {
        // Same shape as viewHistory: viewHistoryDel is called on the HomeApi service right away,
        // and the identity flatMap forwards its ResultData.
        return Observable.just(mRepositoryManager.obtainRetrofitService(HomeApi.class)
                .viewHistoryDel(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> observable) throws Exception {
                        return observable;
                    }
                });
    }
}
