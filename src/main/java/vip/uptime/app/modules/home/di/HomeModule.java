/*
 * Dagger module for the home fragment under FragmentScope. It returns the view supplied at
 * construction and binds HomeContract.Model to HomeModel, which Dagger builds from its @Inject
 * constructor.
 */
package vip.uptime.app.modules.home.di;

import dagger.Module;
import dagger.Provides;
import vip.uptime.c.app.modules.home.contract.HomeContract;
import vip.uptime.c.app.modules.home.model.HomeModel;
import vip.uptime.core.di.scope.FragmentScope;

/**
 * HomeModule
 */
@Module
public class HomeModule {
    /**
     * Set once in the constructor and never reassigned, so getView returns this same reference
     * every time.
     */
    private HomeContract.View2 view;

    /**
     * 构建HomeModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public HomeModule(HomeContract.View2 view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    HomeContract.View2 getView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    HomeContract.Model provideModel(HomeModel model) {
        return model;
    }
}
