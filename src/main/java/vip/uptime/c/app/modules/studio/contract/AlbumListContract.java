/*
 * Declares the album-list MVP pair: Model fetches one page of albums for a PageQuery as an RxJava
 * Observable, and View2 takes that PageData to display.
 */
package vip.uptime.c.app.modules.studio.contract;

import android.app.Activity;

import io.reactivex.Observable;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.PageQuery;
import vip.uptime.c.app.modules.studio.entity.AlbumEntity;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface AlbumListContract {
    interface Model extends IModel {
        Observable<PageData<AlbumEntity>> fetchAlbums(PageQuery query);
    }

    interface View2 extends IView {
        void showAlbums(PageData<AlbumEntity> pageData);
        /**
         * Returns the Activity hosting the view, for callers that need an Android context.
         */
        Activity getHostActivity();
    }

}
