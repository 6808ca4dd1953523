/*
 * MVP contract for the studio list: the Model fetches a page of studios for a PageQuery, and View2
 * receives that page through showStudios to display it.
 */
package vip.uptime.c.app.modules.find.contract;

import android.app.Activity;

import io.reactivex.Observable;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.PageQuery;
import vip.uptime.c.app.modules.find.entity.StudioEntity;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface StudioContract {

    interface View2 extends IView {

        void showStudios(PageData<StudioEntity> pager);

        Activity getActivity3();

    }

    interface Model extends IModel {

        Observable<PageData<StudioEntity>> fetchStudios(PageQuery pageQuery);

    }

}
