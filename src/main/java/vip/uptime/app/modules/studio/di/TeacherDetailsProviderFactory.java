/*
 * Builds the TeacherDynamicContract.Model: a TeacherDetailsModel is fetched from the provider,
 * handed to TeacherDetailsModule.provideModel, and returned as the same object.
 */
package vip.uptime.app.modules.studio.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import vip.uptime.c.app.modules.studio.contract.TeacherDynamicContract;
import vip.uptime.c.app.modules.studio.model.TeacherDetailsModel;

public final class TeacherDetailsProviderFactory implements Factory {
    private final TeacherDetailsModule module;
    /**
     * Read once per provideInstance call; this provider, not the factory, decides whether repeated
     * calls share a model.
     */
    private final Provider<TeacherDetailsModel> modelProvider;

    public TeacherDetailsProviderFactory(TeacherDetailsModule module, Provider<TeacherDetailsModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public Object get() {
        return provideInstance();
    }

    public TeacherDynamicContract.Model provideInstance() {
        // The provider is consulted before the module; a null result throws NullPointerException
        // with this message.
        return Preconditions.checkNotNull(this.module.provideModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static TeacherDetailsProviderFactory create(TeacherDetailsModule module, Provider<TeacherDetailsModel> modelProvider) {
        return new TeacherDetailsProviderFactory(module, modelProvider);
    }
}
