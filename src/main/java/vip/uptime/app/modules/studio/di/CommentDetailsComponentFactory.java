/*
 * Supplies the CommentReplyContract.View2 kept by a CommentDetailsModule, re-reading it through
 * provideComponent on every request and never returning null.
 */
package vip.uptime.app.modules.studio.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import vip.uptime.c.app.modules.studio.contract.CommentReplyContract;

public final class CommentDetailsComponentFactory implements Factory {
    private final CommentDetailsModule module;

    public CommentDetailsComponentFactory(CommentDetailsModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // Object return satisfies the raw Factory interface; provideInstance gives the same value
        // with its real type.
        return provideInstance();
    }

    public CommentReplyContract.View2 provideInstance() {
        // Null throws NullPointerException with this message.
        return Preconditions.checkNotNull(this.module.provideComponent(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static CommentDetailsComponentFactory create(CommentDetailsModule module) {
        return new CommentDetailsComponentFactory(module);
    }
}
