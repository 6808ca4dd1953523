/*
 * Supplies the StudentListContract.View2 stored in a StudentModule, asking provideComponent on
 * each request and refusing null.
 */
package vip.uptime.app.modules.studio.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import vip.uptime.c.app.modules.studio.contract.StudentListContract;

public final class StudentComponentFactory implements Factory {
    private final StudentModule module;

    public StudentComponentFactory(StudentModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // Object return satisfies the raw Factory interface; provideInstance gives the same value
        // with its real type.
        return provideInstance();
    }

    public StudentListContract.View2 provideInstance() {
        // Null throws NullPointerException here.
        return Preconditions.checkNotNull(this.module.provideComponent(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static StudentComponentFactory create(StudentModule module) {
        return new StudentComponentFactory(module);
    }
}
