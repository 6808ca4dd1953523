/*
 * Keeps the feedback view passed to the constructor and returns it on request, while provideModel
 * returns its FeedbackModel argument unchanged, typed as the FeedbackModel2 contract.
 */
package vip.uptime.c.app.modules.user.di;

import vip.uptime.c.app.modules.user.contract.FeedbackContract;
import vip.uptime.client.app.modules.user.model.FeedbackModel;
import vip.uptime.core.di.scope.ActivityScope;

public class FeedbackModule {
    private FeedbackContract.FeedbackView view;

    public FeedbackModule(FeedbackContract.FeedbackView view) {
        this.view = view;
    }

    @ActivityScope
    FeedbackContract.FeedbackView getView() {
        return view;
    }

    /**
     * 需要把接口和实现类绑定起来,并指定生命周期
     */
    @ActivityScope
    FeedbackContract.FeedbackModel2 provideModel(FeedbackModel model) {
        return model;
    }
}
