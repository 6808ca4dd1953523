/*
 * Builds the CourseContentContract.Model by taking a CourseDetailsModel from its provider and
 * routing it through CourseDetailsModule.provideModel, which gives it straight back.
 */
package vip.uptime.app.modules.studio.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import vip.uptime.c.app.modules.studio.contract.CourseContentContract;
import vip.uptime.c.app.modules.studio.model.CourseDetailsModel;

public final class CourseDetailsProviderFactory implements Factory {
    private final CourseDetailsModule module;
    /**
     * Read on every provideInstance call; instance sharing between calls is decided by this
     * provider, not the factory.
     */
    private final Provider<CourseDetailsModel> modelProvider;

    public CourseDetailsProviderFactory(CourseDetailsModule module, Provider<CourseDetailsModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public Object get() {
        return this.provideInstance();
    }

    public CourseContentContract.Model provideInstance() {
        // The provider is queried first; if the module call yields null, NullPointerException is
        // thrown with this message.
        return Preconditions.checkNotNull(this.module.provideModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static CourseDetailsProviderFactory create(CourseDetailsModule module, Provider<CourseDetailsModel> modelProvider) {
        return new CourseDetailsProviderFactory(module, modelProvider);
    }
}
