/*
 * Produces the AlbumListContract.Model by taking an AlbumModel from the supplied provider and
 * passing it through AlbumModule.provideModel, which hands it straight back.
 */
package vip.uptime.app.modules.studio.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import vip.uptime.c.app.modules.studio.contract.AlbumListContract;
import vip.uptime.c.app.modules.studio.model.AlbumModel;

public final class AlbumProviderFactory implements Factory {
    private final AlbumModule module;
    /**
     * Queried once per provideInstance call, so whether callers share one model depends entirely
     * on this provider.
     */
    private final Provider<AlbumModel> modelProvider;

    public AlbumProviderFactory(AlbumModule module, Provider<AlbumModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public Object get() {
        return provideInstance();
    }

    public AlbumListContract.Model provideInstance() {
        // The provider is read before the module call; a null result throws NullPointerException
        // carrying this message.
        return Preconditions.checkNotNull(this.module.provideModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AlbumProviderFactory create(AlbumModule module, Provider<AlbumModel> modelProvider) {
        return new AlbumProviderFactory(module, modelProvider);
    }
}
