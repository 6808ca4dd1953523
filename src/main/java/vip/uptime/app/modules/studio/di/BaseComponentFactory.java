/*
 * Supplies the HomeworkVideoContract.View2 obtained from a StudentHomeworkVideoListModule through
 * its provideView method, with no caching between calls.
 */
package vip.uptime.app.modules.studio.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import vip.uptime.c.app.modules.studio.contract.HomeworkVideoContract;

public final class BaseComponentFactory implements Factory {
    private final StudentHomeworkVideoListModule module;

    public BaseComponentFactory(StudentHomeworkVideoListModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // Object return satisfies the raw Factory interface; provideInstance gives the typed
        // result.
        return provideInstance();
    }

    public HomeworkVideoContract.View2 provideInstance() {
        // A null from provideView throws NullPointerException with this message rather than
        // reaching the caller.
        return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static BaseComponentFactory create(StudentHomeworkVideoListModule module) {
        return new BaseComponentFactory(module);
    }
}
