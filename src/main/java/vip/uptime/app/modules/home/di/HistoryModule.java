/*
 * Dagger module for the history screen under ActivityScope. It hands out the view passed to its
 * constructor and binds HistoryContract.Model to HistoryModel, which Dagger builds through that
 * class's @Inject constructor.
 */
package vip.uptime.app.modules.home.di;

import dagger.Module;
import dagger.Provides;
import vip.uptime.c.app.modules.home.contract.HistoryContract;
import vip.uptime.c.app.modules.home.model.HistoryModel;
import vip.uptime.core.di.scope.ActivityScope;

@Module
public class HistoryModule {
    private HistoryContract.View2 view;

    /**
     * 构建HistoryModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public HistoryModule(HistoryContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    HistoryContract.View2 getView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    HistoryContract.Model provideModel(HistoryModel model) {
        return model;
    }
}
