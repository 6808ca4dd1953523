/*
 * Supplies the TimetableMonthContract.View2 held by a TimetableModule, asking provideComponent on
 * every request and refusing null.
 */
package vip.uptime.app.modules.studio.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import vip.uptime.c.app.modules.studio.contract.TimetableMonthContract;

public final class TimetableComponentFactory implements Factory {
    private final TimetableModule module;

    public TimetableComponentFactory(TimetableModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // Object return satisfies the raw Factory interface; provideInstance yields the same value
        // with its real type.
        return provideInstance();
    }

    public TimetableMonthContract.View2 provideInstance() {
        // Null throws NullPointerException with this message.
        return Preconditions.checkNotNull(this.module.provideComponent(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static TimetableComponentFactory create(TimetableModule module) {
        return new TimetableComponentFactory(module);
    }
}
