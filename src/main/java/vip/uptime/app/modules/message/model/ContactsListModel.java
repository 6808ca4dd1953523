/*
 * Loads the contacts list shown in a fragment and updates follow state. getContactsList maps a
 * numeric contacts type to one of several MessageApi list endpoints, all returning pages of
 * ContactsListEntity. updateFollow sends the follow or unfollow request through UserApi. Each
 * method calls its endpoint right away and returns an observable that forwards that endpoint's
 * pages or results unchanged.
 */
package vip.uptime.app.modules.message.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.PageQuery;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.message.api.MessageApi;
import vip.uptime.c.app.modules.message.contract.ContactsContract;
import vip.uptime.c.app.modules.message.entity.ContactsListEntity;
import vip.uptime.c.app.modules.message.entity.qo.ContactsListQo;
import vip.uptime.c.app.modules.user.api.UserApi;
import vip.uptime.c.app.modules.user.entity.qo.AddFollowQo;
import vip.uptime.c.app.utils.UserHelper;
import vip.uptime.core.di.scope.FragmentScope;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.mvp.BaseModel;

/**
 * Fragment-scoped, unlike the activity-scoped models beside it, so its lifetime follows the
 * fragment's component.
 */
@FragmentScope
public class ContactsListModel extends BaseModel implements ContactsContract.ContactsListModel2 {
    public ContactsListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PageData<ContactsListEntity>> getContactsList(int mContactsType, ContactsListQo mContactsListQo) {
        // The endpoint is chosen by the contacts type (0, 1, 2 or 4)
        return Observable.just(mContactsType == 0? mRepositoryManager.obtainRetrofitService(MessageApi.class)
                .getFriends(mContactsListQo) :
                mContactsType == 1 ?
                        UserHelper.isChaoChe(mRepositoryManager.getContext()) ?
                        mRepositoryManager.obtainRetrofitService(MessageApi.class)
                        .getChaoCheFriends(mContactsListQo) :
                                mRepositoryManager.obtainRetrofitService(MessageApi.class)
                                        .getNormalFriends(mContactsListQo) :
                        mContactsType == 2 ?mRepositoryManager.obtainRetrofitService(MessageApi.class).getGroups(mContactsListQo) :
                                mContactsType == 4 ?   mRepositoryManager.obtainRetrofitService(MessageApi.class)
                                                          .getContactsByPage((PageQuery) mContactsListQo)
                                        : null)
                .flatMap(new Function<Observable<PageData<ContactsListEntity>>, ObservableSource<PageData<ContactsListEntity>>>() {
                    @Override
                    public ObservableSource<PageData<ContactsListEntity>> apply(Observable<PageData<ContactsListEntity>> entityObservable) throws Exception {
                        return entityObservable;
                    }
                });
    }

    /**
     * Same follow toggle as the other list models: true sends addFollow and false sends
     * cancelFollow, with the same qo either way.
     */
    @Override
    public Observable<ResultData> updateFollow(boolean isFollow, AddFollowQo qo) {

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
