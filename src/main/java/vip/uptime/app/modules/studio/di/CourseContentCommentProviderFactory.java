/*
 * Produces the CourseContentCommentContract.Model: a CourseContentCommentModel is taken from the
 * provider, passed to the module's provideModel, and that same object is returned.
 */
package vip.uptime.app.modules.studio.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import vip.uptime.c.app.modules.studio.contract.CourseContentCommentContract;
import vip.uptime.c.app.modules.studio.model.CourseContentCommentModel;

public final class CourseContentCommentProviderFactory implements Factory {
    private final CourseContentCommentModule module;
    /**
     * Consulted on every provideInstance call, so this provider alone decides whether callers
     * share one model instance.
     */
    private final Provider<CourseContentCommentModel> modelProvider;

    public CourseContentCommentProviderFactory(CourseContentCommentModule module, Provider<CourseContentCommentModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public Object get() {
        return provideInstance();
    }

    public CourseContentCommentContract.Model provideInstance() {
        // The provider is read before the module is called; a null outcome throws
        // NullPointerException with this message instead of returning null.
        return Preconditions.checkNotNull(this.module.provideModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static CourseContentCommentProviderFactory create(CourseContentCommentModule module, Provider<CourseContentCommentModel> modelProvider) {
        return new CourseContentCommentProviderFactory(module, modelProvider);
    }
}
