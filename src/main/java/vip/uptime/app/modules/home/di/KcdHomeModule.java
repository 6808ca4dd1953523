/*
 * Dagger module for the KcdHome fragment under FragmentScope, laid out like HomeModule. It
 * provides the view given at construction and binds KcdHomeContract.Model to an injected
 * KcdHomeModel.
 */
package vip.uptime.app.modules.home.di;

import dagger.Module;
import dagger.Provides;
import vip.uptime.c.app.modules.home.contract.KcdHomeContract;
import vip.uptime.c.app.modules.home.model.KcdHomeModel;
import vip.uptime.core.di.scope.FragmentScope;

/**
 * KcdHomeModule
 */
@Module
public class KcdHomeModule {
    private KcdHomeContract.View2 view;

    /**
     * 构建KcdHomeModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public KcdHomeModule(KcdHomeContract.View2 view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    KcdHomeContract.View2 getView() {
        return this.view;
    }

    /**
     * No wrapping takes place; the KcdHomeModel Dagger built is returned as the contract type.
     */
    @FragmentScope
    @Provides
    KcdHomeContract.Model provideModel(KcdHomeModel model) {
        return model;
    }
}
