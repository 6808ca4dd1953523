/*
 * Holds the view passed in by the activity and hands it out unchanged, and exposes MainModel under
 * the Model interface. A null view is not rejected at construction; it is only caught later, when
 * ProvideViewFactory checks the provided value.
 */
package vip.uptime.c.app.modules.welcome.di.module;

import vip.uptime.c.app.modules.welcome.contract.MainContract;
import vip.uptime.c.app.modules.welcome.model.MainModel;
import vip.uptime.core.di.scope.ActivityScope;

public class MainModule {
    private MainContract.View2 view;

    public MainModule (MainContract.View2 view) { this.view = view;}

    @ActivityScope
    MainContract.View2 provideView() { return view; }

    @ActivityScope
    MainContract.Model provideModel(MainModel model) { return model; }
}
