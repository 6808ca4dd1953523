/*
 * Supplies the CourseContentContract.View2 held by a CourseDetailsModule, calling provideComponent
 * afresh on each request and rejecting null.
 */
package vip.uptime.app.modules.studio.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import vip.uptime.c.app.modules.studio.contract.CourseContentContract;

public final class CourseDetailsComponentFactory implements Factory {
    private final CourseDetailsModule module;

    public CourseDetailsComponentFactory(CourseDetailsModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // Object return satisfies the raw Factory interface; provideInstance yields the same value
        // typed as the View2.
        return this.provideInstance();
    }

    public CourseContentContract.View2 provideInstance() {
        // Null throws NullPointerException carrying this message.
        return Preconditions.checkNotNull(this.module.provideComponent(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static CourseDetailsComponentFactory create(CourseDetailsModule module) {
        return new CourseDetailsComponentFactory(module);
    }
}
