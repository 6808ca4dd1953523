/*
 * Supplies paged studio lists by getting the StudioApi Retrofit service from the repository
 * manager and returning the Observable that its fetchStudios call builds for the given page query.
 * It holds no state, and thread switching and result handling happen in the presenter.
 */
package vip.uptime.app.modules.find.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.PageQuery;
import vip.uptime.c.app.modules.find.api.StudioApi;
import vip.uptime.c.app.modules.find.contract.StudioContract;
import vip.uptime.c.app.modules.find.entity.StudioEntity;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.mvp.BaseModel;

@ActivityScope
public class StudioModel extends BaseModel implements StudioContract.Model {


    public StudioModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PageData<StudioEntity>> fetchStudios(PageQuery pageQuery) {
        // The flatMap hands back the wrapped Observable unchanged, so the result behaves as the
        // API Observable itself, errors included.
        return Observable.just(mRepositoryManager.obtainRetrofitService(StudioApi.class)
                .fetchStudios(pageQuery))
                .flatMap(new Function<Observable<PageData<StudioEntity>>, ObservableSource<PageData<StudioEntity>>>(){
                    @Override
                    public ObservableSource<PageData<StudioEntity>> apply(
                            Observable<PageData<StudioEntity>> pageDataObservable) throws Exception {
                        return pageDataObservable;
                    }
                });
    }

}
