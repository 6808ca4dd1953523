/*
 * Supplies the group list for the IM contacts screen as an RxJava stream, fetched through the
 * MessageApi service that the repository manager returns.
 */
package vip.uptime.app.modules.message.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.modules.message.api.MessageApi;
import vip.uptime.c.app.modules.message.contract.ContactsIMGroupListContract;
import vip.uptime.c.app.modules.message.entity.ContactsIMGroupEntity;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.mvp.BaseModel;

@ActivityScope
public class ContactsIMGroupListModel extends BaseModel implements ContactsIMGroupListContract.ContactsIMGroupListModel2 {
    public ContactsIMGroupListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Takes no query, so each subscriber gets whatever page the endpoint returns by default rather
     * than a page picked by the caller.
     */
    @Override
    public Observable<PageData<ContactsIMGroupEntity>> getGroupList() {

        // getGroupList runs while this method runs, because it is an argument to just; just wraps
        // that observable as one item and the identity flatMap subscribes to it, so its page data
        // and errors reach the caller as they are.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MessageApi.class)
                .getGroupList())
                .flatMap(new Function<Observable<PageData<ContactsIMGroupEntity>>, ObservableSource<PageData<ContactsIMGroupEntity>>>() {
                    @Override
                    public ObservableSource<PageData<ContactsIMGroupEntity>> apply(Observable<PageData<ContactsIMGroupEntity>> pageDataObservable) throws Exception {
                        return pageDataObservable;
                    }
                });
    }
}
