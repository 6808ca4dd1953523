/*
 * Supplies the user home screen's requests. Each method asks the repository manager inherited from
 * BaseModel for the UserApi service, calls one endpoint with the caller's query object, and
 * returns that endpoint's observable through Observable.just(...).flatMap(...). The class adds no
 * fields of its own, so its methods can be called in any order.
 */
package vip.uptime.client.app.modules.user.model;

import io.reactivex.Observable;

import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.user.api.UserApi;
import vip.uptime.c.app.modules.user.contract.UserHomeContract;
import vip.uptime.c.app.modules.user.entity.UserEntity;
import vip.uptime.c.app.modules.user.entity.qo.AddFollowQo;
import vip.uptime.c.app.modules.user.entity.qo.UserHomeQo;
import vip.uptime.c.app.modules.user.entity.qo.UserPingbiQo;
import vip.uptime.c.app.modules.user.entity.qo.UseraddFriendAutoQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.mvp.BaseModel;

/**
 * 用户主页
 */
@ActivityScope
public class UserHomeModel extends BaseModel implements UserHomeContract.UserHomeModel2 {

    /**
     * The manager is passed up to BaseModel, which exposes it as mRepositoryManager for every
     * request method below.
     */
    public UserHomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResultData<UserEntity>> getUserHome(UserHomeQo homeQo) {
        // The service lookup and the getUserHome call run as soon as this method is invoked.
        // just() then emits the returned inner observable, and flatMap passes its items, errors
        // and completion on to subscribers.
        return Observable.just(mRepositoryManager.obtainRetrofitService(UserApi.class).getUserHome(homeQo)).flatMap(response -> response);
    }

    @Override
    public Observable<ResultData> pingbiUser(UserPingbiQo userPingbiQo) {
        return Observable.just(mRepositoryManager.obtainRetrofitService(UserApi.class).pingbiUser(userPingbiQo)).flatMap(response -> response);
    }

    @Override
    public Observable<ResultData> follow(boolean isFollow,AddFollowQo followQo) {
        // The ternary picks the endpoint: follow(true, qo) calls addFollow(qo) and follow(false,
        // qo) calls cancelFollow(qo). Only the chosen branch is evaluated, so one request is
        // prepared, and both branches use the same query object.
        return Observable.just(isFollow?mRepositoryManager.obtainRetrofitService(UserApi.class).addFollow(followQo):mRepositoryManager.obtainRetrofitService(UserApi.class).cancelFollow(followQo)).flatMap(response -> response);
    }

    @Override
    public Observable addFriendAuto(UseraddFriendAutoQo qo) {
        // This method uses the same just-then-flatten wrapping as the others, here around
        // addFriendAuto with the caller's query object.
        return Observable.just(mRepositoryManager.obtainRetrofitService(UserApi.class).addFriendAuto(qo)).flatMap(response -> response);

    }
}
