/*
 * Supplies the CommentListContract.View2 stored in a CommentListModule, calling provideComponent
 * on each request and refusing a null value.
 */
package vip.uptime.app.modules.studio.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import vip.uptime.c.app.modules.studio.contract.CommentListContract;

public final class CommentListComponentFactory implements Factory {
    private final CommentListModule module;

    public CommentListComponentFactory(CommentListModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // Object return satisfies the raw Factory interface; provideInstance yields the same value
        // with its real type.
        return provideInstance();
    }

    public CommentListContract.View2 provideInstance() {
        // Null throws NullPointerException with this message.
        return Preconditions.checkNotNull(this.module.provideComponent(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static CommentListComponentFactory create(CommentListModule module) {
        return new CommentListComponentFactory(module);
    }
}
