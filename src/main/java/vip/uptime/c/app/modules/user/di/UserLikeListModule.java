/*
 * Stores the like-list view from the constructor and returns it, while provideModel passes its
 * UserLikeListModel argument back unchanged as UserLikeModel.
 */
package vip.uptime.c.app.modules.user.di;

import vip.uptime.c.app.modules.user.contract.UserLikeContract;
import vip.uptime.client.app.modules.user.model.UserLikeListModel;

public class UserLikeListModule {
    private UserLikeContract.UserLikeView view;

    public UserLikeListModule(UserLikeContract.UserLikeView view) {
        this.view = view;
    }

    UserLikeContract.UserLikeView getView() {
        return view;
    }

    /**
     * 需要把接口和实现类绑定
     */
    UserLikeContract.UserLikeModel provideModel(UserLikeListModel model) {
        return model;
    }
}
