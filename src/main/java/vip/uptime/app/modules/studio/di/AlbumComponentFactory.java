/*
 * Hands out the AlbumListContract.View2 stored in an AlbumModule, asking the module again on every
 * request and refusing to return null.
 */
package vip.uptime.app.modules.studio.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import vip.uptime.c.app.modules.studio.contract.AlbumListContract;

public final class AlbumComponentFactory implements Factory {
    private final AlbumModule module;

    public AlbumComponentFactory(AlbumModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // Object return satisfies the raw Factory interface; typed callers can use provideInstance
        // directly for the same value.
        return provideInstance();
    }

    public AlbumListContract.View2 provideInstance() {
        return Preconditions.checkNotNull(this.module.provideComponent(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AlbumComponentFactory create(AlbumModule module) {
        return new AlbumComponentFactory(module);
    }
}
