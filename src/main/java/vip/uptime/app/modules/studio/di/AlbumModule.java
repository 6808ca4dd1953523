/*
 * Keeps the view passed to its constructor and exposes it through provideComponent, while
 * provideModel binds an AlbumModel to the AlbumListContract.Model interface.
 */
package vip.uptime.app.modules.studio.di;

import vip.uptime.c.app.modules.studio.contract.AlbumListContract;
import vip.uptime.c.app.modules.studio.model.AlbumModel;
import vip.uptime.core.di.scope.ActivityScope;

public class AlbumModule {
    private AlbumListContract.View2 component;

    public AlbumModule(AlbumListContract.View2 component) {
        this.component = component;
    }

    @ActivityScope
    AlbumListContract.View2 provideComponent() {
        return component;
    }

    @ActivityScope
    AlbumListContract.Model provideModel(AlbumModel model) {
        return model;
    }
}
