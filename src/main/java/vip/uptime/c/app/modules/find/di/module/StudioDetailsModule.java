/*
 * Binding source for the studio details screen: it holds the view the screen passes in and exposes
 * StudioDetailsModel as the video contract's Model, and the factories in this package read both.
 */
package vip.uptime.c.app.modules.find.di.module;

import vip.uptime.c.app.modules.find.contract.VideoContract;
import vip.uptime.app.modules.find.model.StudioDetailsModel;
import vip.uptime.core.di.scope.ActivityScope;

public class StudioDetailsModule {

    private VideoContract.View2 view;

    public StudioDetailsModule(VideoContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    VideoContract.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    VideoContract.Model provideModel(StudioDetailsModel model) {
        return model;
    }

}
