/*
 * Contract for editing the user: the model posts an UpdateUserQo and returns a raw Observable, and
 * the view is told through onUserUpdated.
 */
package vip.uptime.c.app.modules.user.contract;

import android.app.Activity;

import io.reactivex.Observable;

import vip.uptime.c.app.modules.user.entity.qo.UpdateUserQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface UpdateUserContract {
    interface UpdateUserModel extends IModel {
        Observable updateUser(UpdateUserQo qo);
    }

    interface UpdateUserView extends IView{
        Activity getActivity();

        void onUserUpdated();
    }
}
