/*
 * Loads a teacher's wallet data and shows it.
 */
package vip.uptime.c.app.modules.teacher.contract;

import android.app.Activity;

import io.reactivex.Observable;

import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.teacher.entity.TeacherWalletEntity;
import vip.uptime.c.app.modules.teacher.entity.qo.TeacherWalletQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface TeacherWalletContract {

    interface ITeacherWalletModel extends IModel {
        /**
         * Request and response types match TeacherWalletApi.getTeacherWallet.
         */
        Observable<ResultData<TeacherWalletEntity>> loadWallet(TeacherWalletQo qo);
    }

    interface TeacherWalletView extends IView {
        Activity getActivity();
        /**
         * Gets the entity unwrapped from the ResultData that loadWallet emits.
         */
        void showWallet(TeacherWalletEntity walletEntity);
    }
}
