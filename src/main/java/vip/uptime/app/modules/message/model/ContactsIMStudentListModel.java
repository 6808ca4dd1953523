/*
 * Feeds the IM student list screen: it fetches pages of students through MessageApi and follows or
 * unfollows a user through UserApi. Both methods get their service from the repository manager and
 * call it right away. They return observables that forward that call's emissions and errors
 * unchanged. The two methods are independent and keep no state between calls.
 */
package vip.uptime.app.modules.message.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import retrofit2.http.Body;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.message.api.MessageApi;
import vip.uptime.c.app.modules.message.contract.ContactsIMStudentListContract;
import vip.uptime.c.app.modules.message.entity.ContactsIMStudentEntity;
import vip.uptime.c.app.modules.message.entity.qo.ContactsIMQo;
import vip.uptime.c.app.modules.user.api.UserApi;
import vip.uptime.c.app.modules.user.entity.qo.AddFollowQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.mvp.BaseModel;

@ActivityScope
public class ContactsIMStudentListModel extends BaseModel implements ContactsIMStudentListContract.ContactsIMStudentListModel2 {
    public ContactsIMStudentListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
    /**
     * The caller's ContactsIMQo goes to MessageApi.getStudents as it is; paging and filtering
     * depend entirely on what that object holds.
     */
    @Override
    public Observable<PageData<ContactsIMStudentEntity>> getStudents(@Body ContactsIMQo contactsIMQo) {

        // getStudents runs as this line is evaluated; just plus the identity flatMap subscribes to
        // its observable and passes its pages and errors through.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MessageApi.class)
                .getStudents(contactsIMQo))
                .flatMap(new Function<Observable<PageData<ContactsIMStudentEntity>>, ObservableSource<PageData<ContactsIMStudentEntity>>>() {
                    @Override
                    public ObservableSource<PageData<ContactsIMStudentEntity>> apply(Observable<PageData<ContactsIMStudentEntity>> contactsIMStudentEntityObservable) throws Exception {
                        return contactsIMStudentEntityObservable;
                    }
                });
    }

    /**
     * One entry point for both directions of a follow change, so the screen only has to pass the
     * new state.
     */
    @Override
    public Observable<ResultData> updateFollow(boolean isFollow, AddFollowQo qo) {
        // isFollow picks the endpoint: true calls UserApi.addFollow and false calls cancelFollow,
        // both with the same qo. The conditional evaluates only one branch, so only one request is
        // built.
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
