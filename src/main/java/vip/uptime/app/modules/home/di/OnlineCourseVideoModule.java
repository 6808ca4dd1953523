/*
 * Dagger module for the online course video screen under ActivityScope. It gives out the
 * VideoContract.View2 passed to its constructor and binds VideoContract.Model to
 * OnlineCourseVideoModel.
 */
package vip.uptime.app.modules.home.di;

import dagger.Module;
import dagger.Provides;
import vip.uptime.c.app.modules.home.contract.VideoContract;
import vip.uptime.c.app.modules.home.model.OnlineCourseVideoModel;
import vip.uptime.core.di.scope.ActivityScope;

@Module
public class OnlineCourseVideoModule {
    /**
     * Held for the module's lifetime and returned unchanged by getView, so every consumer of the
     * view gets this one reference.
     */
    private VideoContract.View2 view;

    /**
     * 构建OnlineCourseVideoModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public OnlineCourseVideoModule(VideoContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    VideoContract.View2 getView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    VideoContract.Model provideModel(OnlineCourseVideoModel model) {
        return model;
    }
}
