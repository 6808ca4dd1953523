/*
 * Backs the fans list screen: it fetches pages of fans through MessageApi and changes follow state
 * through UserApi. Both methods get their service from the repository manager, call the endpoint
 * immediately, and return an observable that forwards its emissions and errors unchanged. They
 * share no state, so the screen can call updateFollow while a page load is pending.
 */
package vip.uptime.app.modules.message.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.message.api.MessageApi;
import vip.uptime.c.app.modules.message.contract.FansListContract;
import vip.uptime.c.app.modules.message.entity.FansListEntity;
import vip.uptime.c.app.modules.message.entity.qo.FansListQo;
import vip.uptime.c.app.modules.user.api.UserApi;
import vip.uptime.c.app.modules.user.entity.qo.AddFollowQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.mvp.BaseModel;

@ActivityScope
public class FansListModel extends BaseModel implements FansListContract.FansListContractModel {
    public FansListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The parameter is named like its type, FansListQo, so inside this method that name means the
     * argument, not the class.
     */
    @Override
    public Observable<PageData<FansListEntity>> getFans(FansListQo FansListQo) {
        // getFans is invoked during this call; just and the identity flatMap then subscribe to its
        // observable and pass each page through.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MessageApi.class)
                .getFans(FansListQo))
                .flatMap(new Function<Observable<PageData<FansListEntity>>, ObservableSource<PageData<FansListEntity>>>() {
            @Override
            public ObservableSource<PageData<FansListEntity>> apply(Observable<PageData<FansListEntity>> pageDataObservable) throws Exception {
                return pageDataObservable;
            }
        });
    }

    /**
     * Toggle entry for a fan row: true maps to addFollow and false maps to cancelFollow.
     */
    @Override
    public Observable<ResultData> updateFollow(boolean isFollow, AddFollowQo qo) {
        // Only the branch that isFollow selects is evaluated, so exactly one UserApi request is
        // made, carrying the given qo.
        return Observable.just(isFollow ? mRepositoryManager.obtainRetrofitService(UserApi.class)
                .addFollow(qo) : mRepositoryManager.obtainRetrofitService(UserApi.class)
                .cancelFollow(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> resultDataObservable) throws Exception {
                        return resultDataObservable;
                    }
                });
    }
}
