/*
 * Supplies the VideoContract.View2 held by a CommentAddModule, calling provideComponent afresh on
 * each request and rejecting null.
 */
package vip.uptime.app.modules.studio.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import vip.uptime.c.app.modules.studio.contract.VideoContract;

public final class CommentAddComponentFactory implements Factory {
    private final CommentAddModule module;

    public CommentAddComponentFactory(CommentAddModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // Object return satisfies the raw Factory interface; provideInstance is the typed route to
        // the same value.
        return provideInstance();
    }

    public VideoContract.View2 provideInstance() {
        // Null throws NullPointerException with this message.
        return Preconditions.checkNotNull(this.module.provideComponent(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static CommentAddComponentFactory create(CommentAddModule module) {
        return new CommentAddComponentFactory(module);
    }
}
