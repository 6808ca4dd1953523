/*
 * Contract for a paged list of praises: the model loads a page of MyPraiseListEntity for a
 * PageQuery, and the view shows it.
 */
package vip.uptime.c.app.modules.user.contract;

import android.app.Activity;

import io.reactivex.Observable;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.PageQuery;
import vip.uptime.c.app.modules.user.entity.MyPraiseListEntity;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface MyPraiseContract {
    interface MyPraiseModel extends IModel {
        Observable<PageData<MyPraiseListEntity>> getPraises(PageQuery query);

    }

    interface MyPraiseView extends IView {
        Activity getActivity();


        /**
         * Takes isRefresh before the data, as MyCommentView.showComments does.
         */
        void showPraises(boolean isRefresh, PageData<MyPraiseListEntity> data);

    }
}
