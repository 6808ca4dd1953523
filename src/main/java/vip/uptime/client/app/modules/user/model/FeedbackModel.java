/*
 * Model for sending feedback: sendFeedback gets the UserApi service from the repository manager
 * inherited from BaseModel and calls it with the FeedbackQo. It returns an Observable that
 * re-emits whatever the API's Observable emits.
 */
package vip.uptime.client.app.modules.user.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.user.api.UserApi;
import vip.uptime.c.app.modules.user.contract.FeedbackContract;
import vip.uptime.c.app.modules.user.entity.qo.FeedbackQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.mvp.BaseModel;

@ActivityScope
public class FeedbackModel extends BaseModel  implements FeedbackContract.FeedbackModel2 {


    @Inject
    public FeedbackModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResultData> sendFeedback(FeedbackQo qo) {
        // The service lookup and API call run as soon as sendFeedback is invoked, not at
        // subscription; just(...).flatMap with an identity function then passes the inner
        // Observable's items and errors straight through.
        return Observable.just(mRepositoryManager.obtainRetrofitService(UserApi.class).sendFeedback(qo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> observable) throws Exception {
                        return observable;
                    }
                });
    }

}
