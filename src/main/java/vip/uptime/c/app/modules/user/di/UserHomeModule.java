/*
 * Keeps the user-home view given at construction and returns it, while provideModel hands back its
 * UserHomeModel argument as the UserHomeModel2 contract type.
 */
package vip.uptime.c.app.modules.user.di;

import vip.uptime.c.app.modules.user.contract.UserHomeContract;
import vip.uptime.client.app.modules.user.model.UserHomeModel;
import vip.uptime.core.di.scope.ActivityScope;

public class UserHomeModule {
    private UserHomeContract.UserHomeView view;

    public UserHomeModule(UserHomeContract.UserHomeView view) {
        this.view = view;
    }

    @ActivityScope
    UserHomeContract.UserHomeView getView() {
        return view;
    }

    /**
     * 需要把接口和实现类绑定起来,并指定生命周期
     */
    @ActivityScope
    UserHomeContract.UserHomeModel2 provideModel(UserHomeModel model) {
        return model;
    }
}
