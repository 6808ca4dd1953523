/*
 * Wraps three MessageApi calls for the IM contacts screen: fetching a page of contacts for a
 * query, creating a group and joining one. Each method gets the service from the repository
 * manager, calls the endpoint at once with the caller's query object, and returns an observable
 * that re-emits that call's result. No threading is applied here, so the subscriber picks the
 * schedulers. The methods share no state and can be called in any order.
 */
package vip.uptime.app.modules.message.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.message.api.MessageApi;
import vip.uptime.c.app.modules.message.contract.ContactsIMContract;
import vip.uptime.c.app.modules.message.entity.ContactsIMEntity;
import vip.uptime.c.app.modules.message.entity.createGroupEntity;
import vip.uptime.c.app.modules.message.entity.qo.ContactsIMQo;
import vip.uptime.c.app.modules.message.entity.qo.JoinGroupQo;
import vip.uptime.c.app.modules.message.entity.qo.createGroupQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.mvp.BaseModel;

@ActivityScope
public class ContactsIMModel extends BaseModel implements ContactsIMContract.ContactsIMModel2 {
    public ContactsIMModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PageData<ContactsIMEntity>> getContacts(ContactsIMQo params) {
        // The service call happens during this method; the identity flatMap then subscribes to the
        // returned observable, so each PageData it emits and any error pass straight through.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MessageApi.class)
                .getContacts(params))
                .flatMap(new Function<Observable<PageData<ContactsIMEntity>>, ObservableSource<PageData<ContactsIMEntity>>>() {
                    @Override
                    public ObservableSource<PageData<ContactsIMEntity>> apply(Observable<PageData<ContactsIMEntity>> pageDataObservable) throws Exception {
                        return pageDataObservable;
                    }
                });
    }

    /**
     * The result is a ResultData typed with createGroupEntity, not a page, and the createGroupQo
     * is passed to the endpoint untouched.
     */
    @Override
    public Observable<ResultData<createGroupEntity>> createGroup(createGroupQo createGroupQo) {
        return Observable.just(mRepositoryManager.obtainRetrofitService(MessageApi.class)
        .createGroup(createGroupQo))
        .flatMap(new Function<Observable<ResultData<createGroupEntity>>, ObservableSource<ResultData<createGroupEntity>>>() {
                    @Override
                    public ObservableSource<ResultData<createGroupEntity>> apply(Observable<ResultData<createGroupEntity>> createGroupEntityObservable) throws Exception {
                        return createGroupEntityObservable;
                    }
                });
    }

    /**
     * Returns raw ResultData with no type argument, so no typed body is declared for the join
     * result.
     */
    @Override
    public Observable<ResultData> joinGroup(JoinGroupQo joinGroupQo) {

        // Same wrap-and-flatten pattern as the other calls: joinGroup is invoked now and its
        // emissions are forwarded unchanged.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MessageApi.class)
                .joinGroup(joinGroupQo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> resultDataObservable) throws Exception {
                        return resultDataObservable;
                    }
                });
    }
}
