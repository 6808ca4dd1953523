/*
 * Supplies the CourseContentCommentContract.View2 held by a CourseContentCommentModule, re-asking
 * provideComponent on every request; nothing is cached in this factory.
 */
package vip.uptime.app.modules.studio.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import vip.uptime.c.app.modules.studio.contract.CourseContentCommentContract;

public final class CourseContentCommentComponentFactory implements Factory {
    private final CourseContentCommentModule module;

    public CourseContentCommentComponentFactory(CourseContentCommentModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // Object return satisfies the raw Factory interface; provideInstance gives the same value
        // with its real type.
        return provideInstance();
    }

    public CourseContentCommentContract.View2 provideInstance() {
        // Null from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(this.module.provideComponent(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static CourseContentCommentComponentFactory create(CourseContentCommentModule module) {
        return new CourseContentCommentComponentFactory(module);
    }
}
