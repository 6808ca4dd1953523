package vip.uptime.app.modules.circleoffriends.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.circleoffriends.api.CircleOfFriendsApi;
import vip.uptime.c.app.modules.circleoffriends.contract.MessageContract;
import vip.uptime.c.app.modules.circleoffriends.entity.DynamicMessageListEntity;
import vip.uptime.c.app.modules.circleoffriends.entity.qo.DynamicNotReadQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.mvp.BaseModel;

/**
 * Activity-scoped model for the unread-message list; all three calls take the same
 * DynamicNotReadQo.
 */
@ActivityScope
public class DynamicMessageListModel extends BaseModel implements MessageContract.MessageModel {

    @Inject
    public DynamicMessageListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PageData<DynamicMessageListEntity>> getNotReadMessages(DynamicNotReadQo qo) {
        // getNotReadMessages calls getMomentsNotReadDetails, while getNotReadDetails below calls
        // getMomentsList; the method names do not line up with the endpoints, so check both before
        // renaming.
        return Observable.just(mRepositoryManager.obtainRetrofitService(CircleOfFriendsApi.class).getMomentsNotReadDetails(qo))
                .flatMap(new Function<Observable<PageData<DynamicMessageListEntity>>, ObservableSource<PageData<DynamicMessageListEntity>>>() {
                    @Override
                    public ObservableSource<PageData<DynamicMessageListEntity>> apply(Observable<PageData<DynamicMessageListEntity>> pageDataObservable) throws Exception {
                        return pageDataObservable;
                    }
                });
    }

    @Override
    public Observable<PageData<DynamicMessageListEntity>> getNotReadDetails(DynamicNotReadQo qo) {
        // Emits the same page type as getNotReadMessages, so a subscriber can handle either result
        // with the same code.
        return Observable.just(mRepositoryManager.obtainRetrofitService(CircleOfFriendsApi.class).getMomentsList(qo))
                .flatMap(new Function<Observable<PageData<DynamicMessageListEntity>>, ObservableSource<PageData<DynamicMessageListEntity>>>() {
                    @Override
                    public ObservableSource<PageData<DynamicMessageListEntity>> apply(Observable<PageData<DynamicMessageListEntity>> pageDataObservable) throws Exception {
                        return pageDataObservable;
                    }
                });
    }

    @Override
    public Observable<ResultData> clearMoments(DynamicNotReadQo qo) {
        // Returns only a status ResultData; any cleared list has to be reloaded by the caller.
        return Observable.just(mRepositoryManager.obtainRetrofitService(CircleOfFriendsApi.class).clearMoments(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> pageDataObservable) throws Exception {
                        return pageDataObservable;
                    }
                });
    }
}
