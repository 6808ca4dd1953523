/*
 * Pairs the view and model operations for viewing and deleting play history. The model returns
 * Observables for a history page and for deletion, and the view receives each page with an
 * isRefresh flag and is told when to hide its loading indicator.
 */
package vip.uptime.c.app.modules.home.contract;

import android.app.Activity;

import io.reactivex.Observable;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.PageQuery;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.home.entity.HistoryEntity;
import vip.uptime.c.app.modules.home.entity.qo.HistoryDelQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface HistoryContract {
    interface View2 extends IView {
        void showHistory(PageData<HistoryEntity> data,boolean isRefresh);
        void hideLoading();
        Activity getActivity();
    }

    interface Model extends IModel {
        Observable<PageData<HistoryEntity>> viewHistory(PageQuery pageQuery);
        Observable<ResultData> deleteHistory(HistoryDelQo qo);
    }
}
