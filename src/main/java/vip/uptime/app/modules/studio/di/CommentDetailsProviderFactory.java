/*
 * Builds the CommentReplyContract.Model: a CommentDetailsModel is pulled from the provider, handed
 * to CommentDetailsModule.provideModel, and the unchanged object is returned.
 */
package vip.uptime.app.modules.studio.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import vip.uptime.c.app.modules.studio.contract.CommentReplyContract;
import vip.uptime.c.app.modules.studio.model.CommentDetailsModel;

public final class CommentDetailsProviderFactory implements Factory {
    private final CommentDetailsModule module;
    /**
     * Called once per provideInstance; this provider, not the factory, decides whether repeated
     * calls yield the same model.
     */
    private final Provider<CommentDetailsModel> modelProvider;

    public CommentDetailsProviderFactory(CommentDetailsModule module, Provider<CommentDetailsModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public Object get() {
        return provideInstance();
    }

    public CommentReplyContract.Model provideInstance() {
        // The provider is consulted first, then the module; a null outcome throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(this.module.provideModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static CommentDetailsProviderFactory create(CommentDetailsModule module, Provider<CommentDetailsModel> modelProvider) {
        return new CommentDetailsProviderFactory(module, modelProvider);
    }
}
