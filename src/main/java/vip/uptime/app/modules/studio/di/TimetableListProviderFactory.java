/*
 * Produces the TimetableContract.Model by pulling a TimetableListModel from its provider and
 * routing it through TimetableListModule.provideModel, which returns it as is.
 */
package vip.uptime.app.modules.studio.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import vip.uptime.c.app.modules.studio.contract.TimetableContract;
import vip.uptime.c.app.modules.studio.model.TimetableListModel;

public final class TimetableListProviderFactory implements Factory {
    private final TimetableListModule module;
    /**
     * Read on each provideInstance call; whether the same model comes back each time is up to this
     * provider.
     */
    private final Provider<TimetableListModel> modelProvider;

    public TimetableListProviderFactory(TimetableListModule module, Provider<TimetableListModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public Object get() {
        return provideInstance();
    }

    public TimetableContract.Model provideInstance() {
        // The provider is queried first; a null from the module throws NullPointerException with
        // this message.
        return Preconditions.checkNotNull(this.module.provideModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static TimetableListProviderFactory create(TimetableListModule module, Provider<TimetableListModel> modelProvider) {
        return new TimetableListProviderFactory(module, modelProvider);
    }
}
