/*
 * Model for the user's praise list: getPraises passes a PageQuery to PraiseApi.getPraiseList and
 * returns an Observable of PageData<MyPraiseListEntity>.
 */
package vip.uptime.client.app.modules.user.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.PageQuery;
import vip.uptime.c.app.modules.studio.api.PraiseApi;
import vip.uptime.c.app.modules.user.contract.MyPraiseContract;
import vip.uptime.c.app.modules.user.entity.MyPraiseListEntity;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.mvp.BaseModel;

@ActivityScope
public class MyPraiseListModel extends BaseModel implements MyPraiseContract.MyPraiseModel {

    @Inject
    public MyPraiseListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PageData<MyPraiseListEntity>> getPraises(PageQuery pageQuery) {
        // PraiseApi is obtained from the inherited repository manager on each call, and the
        // request Observable is created at call time. The identity flatMap subscribes to that
        // Observable only when the result is subscribed, and forwards its pages and errors as they
        // are.
        return Observable.just(mRepositoryManager.obtainRetrofitService(PraiseApi.class).getPraiseList(pageQuery))
                .flatMap(new Function<Observable<PageData<MyPraiseListEntity>>, ObservableSource<PageData<MyPraiseListEntity>>>() {
                    @Override
                    public ObservableSource<PageData<MyPraiseListEntity>> apply(Observable<PageData<MyPraiseListEntity>> observable) throws Exception {
                        return observable;
                    }
                });
    }
}
