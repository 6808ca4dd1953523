/*
 * Keeps the praise-list view given at construction and returns it, while provideModel hands back
 * its MyPraiseListModel argument as the MyPraiseModel contract type.
 */
package vip.uptime.c.app.modules.user.di;

import vip.uptime.c.app.modules.user.contract.MyPraiseContract;
import vip.uptime.client.app.modules.user.model.MyPraiseListModel;
import vip.uptime.core.di.scope.ActivityScope;

public class MyPraiseModule {
    private MyPraiseContract.MyPraiseView view;

    public MyPraiseModule(MyPraiseContract.MyPraiseView view) {
        this.view = view;
    }

    @ActivityScope
    MyPraiseContract.MyPraiseView getView() {
        return view;
    }

    /**
     * 需要把接口和实现类绑定起来,并指定生命周期
     */
    @ActivityScope
    MyPraiseContract.MyPraiseModel provideModel(MyPraiseListModel model) {
        return model;
    }
}
