/*
 * Fetches pages of praise entries through MessageApi for the praise list screen and returns them
 * as an RxJava stream.
 */
package vip.uptime.app.modules.message.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.modules.message.api.MessageApi;
import vip.uptime.c.app.modules.message.contract.PraiseContract;
import vip.uptime.c.app.modules.message.entity.PraiseListEntity;
import vip.uptime.c.app.modules.message.entity.qo.FansListQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.mvp.BaseModel;

@ActivityScope
public class PraiseListModel extends BaseModel implements PraiseContract.PraiseListContract {
    public PraiseListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Reuses FansListQo as the query type, so the same paging object that drives the fans list
     * also drives this one; the parameter name shadows the class name.
     */
    @Override
    public Observable<PageData<PraiseListEntity>> getPraises(FansListQo FansListQo) {
        // getPraises is called while this method runs; the identity flatMap subscribes to its
        // observable and passes each page through.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MessageApi.class)
                .getPraises(FansListQo))
                .flatMap(new Function<Observable<PageData<PraiseListEntity>>, ObservableSource<PageData<PraiseListEntity>>>() {
            @Override
            public ObservableSource<PageData<PraiseListEntity>> apply(Observable<PageData<PraiseListEntity>> pageDataObservable) throws Exception {
                return pageDataObservable;
            }
        });
    }
}
