/*
 * Keeps the comment-list view given at construction and returns it, while provideModel hands back
 * its MyCommentListModel argument unchanged, typed as MyCommentModel.
 */
package vip.uptime.c.app.modules.user.di;

import vip.uptime.c.app.modules.user.contract.MyCommentContract;
import vip.uptime.client.app.modules.user.model.MyCommentListModel;
import vip.uptime.core.di.scope.ActivityScope;

public class MyCommentModule {
    private MyCommentContract.MyCommentView view;

    public MyCommentModule(MyCommentContract.MyCommentView view) {
        this.view = view;
    }

    @ActivityScope
    MyCommentContract.MyCommentView getView() {
        return view;
    }

    /**
     * 需要把接口和实现类绑定起来,并指定生命周期
     */
    @ActivityScope
    MyCommentContract.MyCommentModel provideModel(MyCommentListModel model) {
        return model;
    }
}
