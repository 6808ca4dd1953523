/*
 * Supplies the TeacherDynamicContract.View2 kept by a TeacherDetailsModule, re-reading it through
 * provideComponent on each request and never returning null.
 */
package vip.uptime.app.modules.studio.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import vip.uptime.c.app.modules.studio.contract.TeacherDynamicContract;

public final class TeacherDetailsComponentFactory implements Factory {
    private final TeacherDetailsModule module;

    public TeacherDetailsComponentFactory(TeacherDetailsModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // Object return satisfies the raw Factory interface; provideInstance gives the same value
        // with its real type.
        return provideInstance();
    }

    public TeacherDynamicContract.View2 provideInstance() {
        // Null throws NullPointerException with this message.
        return Preconditions.checkNotNull(this.module.provideComponent(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static TeacherDetailsComponentFactory create(TeacherDetailsModule module) {
        return new TeacherDetailsComponentFactory(module);
    }
}
