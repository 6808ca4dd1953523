/*
 * Supplies the album list screen with data: fetchAlbums gets the AlbumApi Retrofit service from
 * the repository manager held by BaseModel and returns its paged album request as an RxJava
 * Observable, keeping no state between calls.
 */
package vip.uptime.c.app.modules.studio.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.PageQuery;
import vip.uptime.c.app.modules.studio.api.AlbumApi;
import vip.uptime.c.app.modules.studio.contract.AlbumListContract;
import vip.uptime.c.app.modules.studio.entity.AlbumEntity;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.mvp.BaseModel;

@ActivityScope
public class AlbumModel extends BaseModel implements AlbumListContract.Model {

    public AlbumModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PageData<AlbumEntity>> fetchAlbums(PageQuery pageQuery) {
        // Observable.just takes a ready value, so the service lookup and request Observable are
        // built as soon as fetchAlbums runs; the identity flatMap then emits exactly what that
        // inner Observable emits, errors included.
        return Observable.just(mRepositoryManager.obtainRetrofitService(AlbumApi.class).getAlbumVideoList(pageQuery))
                .flatMap(new Function<Observable<PageData<AlbumEntity>>,
                        ObservableSource<PageData<AlbumEntity>>>() {
                    @Override
                    public ObservableSource<PageData<AlbumEntity>> apply(
                            Observable<PageData<AlbumEntity>> pageDataObservable) throws Exception {
                        return pageDataObservable;
                    }
                });
    }
}
