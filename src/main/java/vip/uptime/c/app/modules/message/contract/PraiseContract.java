package vip.uptime.c.app.modules.message.contract;

import android.app.Activity;

import io.reactivex.Observable;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.modules.message.entity.PraiseListEntity;
import vip.uptime.c.app.modules.message.entity.qo.FansListQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

/**
 * Contract for the paged list of praises the user received.
 */
public interface PraiseContract {
    interface PraiseListContractView extends IView {
        /**
         * fromRefresh true replaces the list with the page, false appends it.
         */
        void onListLoaded(boolean fromRefresh, PageData<PraiseListEntity> pageData);

        Activity getHostActivity();
    }

    interface PraiseListContract extends IModel {
        Observable<PageData<PraiseListEntity>> getPraises(FansListQo fansListQo);
    }
}
