/*
 * Supplies the TeacherListContract.View2 held by a TeacherModule, calling provideComponent again
 * on each request and rejecting null.
 */
package vip.uptime.app.modules.studio.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import vip.uptime.c.app.modules.studio.contract.TeacherListContract;

public final class TeacherComponentFactory implements Factory {
    private final TeacherModule module;

    public TeacherComponentFactory(TeacherModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // Object return satisfies the raw Factory interface; provideInstance yields the same value
        // typed as the View2.
        return provideInstance();
    }

    public TeacherListContract.View2 provideInstance() {
        // Null causes NullPointerException.
        return Preconditions.checkNotNull(this.module.provideComponent(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static TeacherComponentFactory create(TeacherModule module) {
        return new TeacherComponentFactory(module);
    }
}
