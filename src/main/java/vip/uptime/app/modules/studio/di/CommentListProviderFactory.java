/*
 * Yields the CommentListContract.Model by pulling a CommentListModel from its provider and passing
 * it through CommentListModule.provideModel, which returns it as is.
 */
package vip.uptime.app.modules.studio.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import vip.uptime.c.app.modules.studio.contract.CommentListContract;
import vip.uptime.c.app.modules.studio.model.CommentListModel;

public final class CommentListProviderFactory implements Factory {
    private final CommentListModule module;
    /**
     * Read on each provideInstance call; whether the same model comes back each time is up to this
     * provider.
     */
    private final Provider<CommentListModel> modelProvider;

    public CommentListProviderFactory(CommentListModule module, Provider<CommentListModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public Object get() {
        return provideInstance();
    }

    public CommentListContract.Model provideInstance() {
        // A null result from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(this.module.provideModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static CommentListProviderFactory create(CommentListModule module, Provider<CommentListModel> modelProvider) {
        return new CommentListProviderFactory(module, modelProvider);
    }
}
