/*
 * Yields the TeacherListContract.Model by taking a TeacherModel from its provider and passing it
 * through TeacherModule.provideModel, which hands it straight back.
 */
package vip.uptime.app.modules.studio.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import vip.uptime.c.app.modules.studio.contract.TeacherListContract;
import vip.uptime.c.app.modules.studio.model.TeacherModel;

public final class TeacherProviderFactory implements Factory {
    private final TeacherModule module;
    /**
     * Queried on every provideInstance call; whether one model is shared depends on this provider.
     */
    private final Provider<TeacherModel> modelProvider;

    public TeacherProviderFactory(TeacherModule module, Provider<TeacherModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public Object get() {
        return provideInstance();
    }

    public TeacherListContract.Model provideInstance() {
        // A null from the module throws NullPointerException with this message rather than
        // reaching callers.
        return Preconditions.checkNotNull(this.module.provideModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static TeacherProviderFactory create(TeacherModule module, Provider<TeacherModel> modelProvider) {
        return new TeacherProviderFactory(module, modelProvider);
    }
}
