/*
 * Contract for a user's home page. The model fetches the profile for a UserHomeQo and sends
 * pingbiUser, addFriendAuto and follow requests. The view shows the UserEntity and messages, and
 * receives boolean results for the pingbi and follow changes.
 */
package vip.uptime.c.app.modules.user.contract;

import android.app.Activity;

import io.reactivex.Observable;

import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.user.entity.UserEntity;
import vip.uptime.c.app.modules.user.entity.qo.AddFollowQo;
import vip.uptime.c.app.modules.user.entity.qo.UserHomeQo;
import vip.uptime.c.app.modules.user.entity.qo.UserPingbiQo;
import vip.uptime.c.app.modules.user.entity.qo.UseraddFriendAutoQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface UserHomeContract {
    interface UserHomeModel2 extends IModel{
        Observable getUserHome(UserHomeQo userHomeQo);

        Observable pingbiUser(UserPingbiQo userPingbiQo);

        Observable addFriendAuto(UseraddFriendAutoQo useraddFriendAutoQo);
        /**
         * The only typed method in this model; UserApi posts the same AddFollowQo to both
         * addFollow and cancelFollow, and the flag b is passed alongside the qo.
         */
        Observable<ResultData> follow(boolean b,AddFollowQo addFollowQo);
    }

    interface UserHomeView extends IView{
        Activity getActivity();

        /**
         * showUserInfo and showUserDetail below both take a UserEntity.
         */
        void showUserInfo(UserEntity userEntity);

        void showMessage(String msg);

        void showUserDetail(UserEntity t);

        /**
         * This receives the new pingbi state ("1" blocked) after the block call returns.
         */
        void showBlockResult(String message);

        /**
         * Called after the auto friend add succeeds, with the flag given to the presenter.
         */
        void onPingbiChanged(boolean b);

        void onFollowChanged(boolean b);

    }
}
