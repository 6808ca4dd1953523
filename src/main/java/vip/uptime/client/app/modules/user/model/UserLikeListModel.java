/*
 * Groups the requests behind the user like list contract. Each call goes to one of four API
 * services looked up through the inherited repository manager: UserApi for the list, PraiseApi for
 * praise clicks, CommentApi for reports, and CircleOfFriendsApi for favorites and deletions. Every
 * method wraps the service's observable with Observable.just(...).flatMap(...), so the service
 * call is made when the method runs and its emissions reach subscribers unchanged. The class keeps
 * no fields of its own.
 */
package vip.uptime.client.app.modules.user.model;

import io.reactivex.Observable;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.circleoffriends.api.CircleOfFriendsApi;
import vip.uptime.c.app.modules.circleoffriends.entity.qo.DynamicDelQo;
import vip.uptime.c.app.modules.studio.api.CommentApi;
import vip.uptime.c.app.modules.studio.api.PraiseApi;
import vip.uptime.c.app.modules.studio.entity.qo.AddFavoriteQo;
import vip.uptime.c.app.modules.studio.entity.qo.AddReportQo;
import vip.uptime.c.app.modules.studio.entity.qo.PraiseClickQo;
import vip.uptime.c.app.modules.user.api.UserApi;
import vip.uptime.c.app.modules.user.contract.UserLikeContract;
import vip.uptime.c.app.modules.user.entity.UserLikeListEntity;
import vip.uptime.c.app.modules.user.entity.qo.UserLikeListQo;
import vip.uptime.core.di.scope.FragmentScope;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.mvp.BaseModel;

@FragmentScope
public class UserLikeListModel extends BaseModel implements UserLikeContract.UserLikeModel {

    /**
     * The manager goes to BaseModel, whose mRepositoryManager every method below uses to look up
     * its API interface.
     */
    public UserLikeListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PageData<UserLikeListEntity>> getUserLikeList(UserLikeListQo entity) {
        // Unlike the other methods, this one yields PageData of UserLikeListEntity rather than
        // ResultData, so callers handle a different wrapper for the list.
        return Observable.just(mRepositoryManager.obtainRetrofitService(UserApi.class).getUserLikeList(entity)).flatMap(response -> response);
    }

    @Override
    public Observable<ResultData> clickPraise(PraiseClickQo praiseClickQo) {
        // Praise requests go through PraiseApi rather than UserApi, and the query object is
        // forwarded as given.
        return Observable.just(mRepositoryManager.obtainRetrofitService(PraiseApi.class).clickPraise(praiseClickQo)).flatMap(response -> response);
    }

    @Override
    public Observable<ResultData> addReport(AddReportQo addReportQo) {
        // Reports are sent through CommentApi's addReport endpoint.
        return Observable.just(mRepositoryManager.obtainRetrofitService(CommentApi.class).addReport(addReportQo)).flatMap(response -> response);
    }

    @Override
    public Observable<ResultData> addFavorite(AddFavoriteQo addFavoriteQo) {
        // The contract method addFavorite maps to CircleOfFriendsApi.clickFavorite. Callers keep
        // the contract's name while the request goes to that endpoint.
        return Observable.just(mRepositoryManager.obtainRetrofitService(CircleOfFriendsApi.class).clickFavorite(addFavoriteQo)).flatMap(response -> response);
    }

    @Override
    public Observable<ResultData> deleteDynamic(DynamicDelQo delQo) {
        // Deletion shares the CircleOfFriendsApi service with addFavorite. Each call asks the
        // manager for the service again rather than reusing an earlier lookup.
        return Observable.just(mRepositoryManager.obtainRetrofitService(CircleOfFriendsApi.class).deleteDynamic(delQo)).flatMap(response -> response);
    }
}
