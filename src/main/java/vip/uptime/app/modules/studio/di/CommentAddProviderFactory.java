/*
 * Creates the VideoContract.Model by fetching a CommentAddModel from its provider and routing it
 * through CommentAddModule.provideModel, which returns the same object.
 */
package vip.uptime.app.modules.studio.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import vip.uptime.c.app.modules.studio.contract.VideoContract;
import vip.uptime.c.app.modules.studio.model.CommentAddModel;

public final class CommentAddProviderFactory implements Factory {
    private final CommentAddModule module;
    /**
     * Read on every provideInstance call; sharing of model instances is decided by this provider,
     * not by the factory.
     */
    private final Provider<CommentAddModel> modelProvider;

    public CommentAddProviderFactory(CommentAddModule module, Provider<CommentAddModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public Object get() {
        return provideInstance();
    }

    public VideoContract.Model provideInstance() {
        // A null from the module throws NullPointerException with this message instead of being
        // returned.
        return Preconditions.checkNotNull(this.module.provideModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static CommentAddProviderFactory create(CommentAddModule module, Provider<CommentAddModel> modelProvider) {
        return new CommentAddProviderFactory(module, modelProvider);
    }
}
