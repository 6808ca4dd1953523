/*
 * Supplies the TimetableContract.View2 stored in a TimetableListModule, calling provideComponent
 * afresh on each request and rejecting null.
 */
package vip.uptime.app.modules.studio.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import vip.uptime.c.app.modules.studio.contract.TimetableContract;

public final class TimetableListComponentFactory implements Factory {
    private final TimetableListModule module;

    public TimetableListComponentFactory(TimetableListModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // Object return satisfies the raw Factory interface; provideInstance gives the same value
        // typed as the View2.
        return provideInstance();
    }

    public TimetableContract.View2 provideInstance() {
        // Null throws NullPointerException with this message.
        return Preconditions.checkNotNull(this.module.provideComponent(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static TimetableListComponentFactory create(TimetableListModule module) {
        return new TimetableListComponentFactory(module);
    }
}
