/*
 * Builds the TimetableMonthContract.Model by taking a TimetableModel from the provider and passing
 * it through TimetableModule.provideModel, which gives back the same object.
 */
package vip.uptime.app.modules.studio.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import vip.uptime.c.app.modules.studio.contract.TimetableMonthContract;
import vip.uptime.c.app.modules.studio.model.TimetableModel;

public final class TimetableProviderFactory implements Factory {
    private final TimetableModule module;
    /**
     * Consulted on every provideInstance call, so sharing of model instances is decided by this
     * provider.
     */
    private final Provider<TimetableModel> modelProvider;

    public TimetableProviderFactory(TimetableModule module, Provider<TimetableModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public Object get() {
        return provideInstance();
    }

    public TimetableMonthContract.Model provideInstance() {
        // A null from the module throws NullPointerException with this message instead of being
        // returned.
        return Preconditions.checkNotNull(this.module.provideModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static TimetableProviderFactory create(TimetableModule module, Provider<TimetableModel> modelProvider) {
        return new TimetableProviderFactory(module, modelProvider);
    }
}
