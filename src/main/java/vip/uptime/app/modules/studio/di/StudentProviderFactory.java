/*
 * Produces the StudentListContract.Model by pulling a StudentModel from the provider and passing
 * it through StudentModule.provideModel, which returns the same object.
 */
package vip.uptime.app.modules.studio.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import vip.uptime.c.app.modules.studio.contract.StudentListContract;
import vip.uptime.c.app.modules.studio.model.StudentModel;

public final class StudentProviderFactory implements Factory {
    private final StudentModule module;
    /**
     * Queried per provideInstance call; whether callers share one model depends on this provider.
     */
    private final Provider<StudentModel> modelProvider;

    public StudentProviderFactory(StudentModule module, Provider<StudentModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public Object get() {
        return provideInstance();
    }

    public StudentListContract.Model provideInstance() {
        // A null from the module throws NullPointerException with this message instead of being
        // returned.
        return Preconditions.checkNotNull(this.module.provideModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static StudentProviderFactory create(StudentModule module, Provider<StudentModel> modelProvider) {
        return new StudentProviderFactory(module, modelProvider);
    }
}
