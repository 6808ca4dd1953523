/*
 * Connects the ConfigModules returned by the parser to the Application's lifecycle through three
 * callback lists that the modules fill in the constructor and later callbacks read. Order matters:
 * all callbacks are collected before attachBaseContext forwards to them. onCreate builds the
 * component only after every module has applied its options. It then registers the activity and
 * fragment callbacks and runs the modules' onCreate last, so they can already reach the component.
 * onTerminate undoes those registrations and drops the component.
 */
package vip.uptime.core.base.delegate;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import vip.uptime.core.base.App;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.di.component.DaggerAppComponent;
import vip.uptime.core.di.module.GlobalConfigModule;
import vip.uptime.core.integration.AppManager;
import vip.uptime.core.integration.ConfigModule;
import vip.uptime.core.integration.ManifestParser;

/**
 * The Application forwards its lifecycle here. On creation it reads the ConfigModules from the
 * manifest and collects their lifecycles; in onCreate it builds the app component from their
 * options, registers their activity and fragment callbacks, and runs their app lifecycles.
 */
public class AppDelegate implements App, AppLifecycles {
    /**
     * Null until onCreate builds it, and again after onTerminate.
     */
    private AppComponent mAppComponent;
    /**
     * Every later loop visits the modules and their callbacks in the order the parser returns
     * them.
     */
    private final List<ConfigModule> mModules;
    private final List<AppLifecycles> mAppLifecycles = new ArrayList<>();
    private final List<Application.ActivityLifecycleCallbacks> mActivityLifecycles = new ArrayList<>();
    private final List<FragmentManager.FragmentLifecycleCallbacks> mFragmentLifecycles = new ArrayList<>();
    /**
     * Kept so onTerminate can unregister the same object; it stays null if onCreate never ran.
     */
    private Application.ActivityLifecycleCallbacks mFragmentLifecycleRegistrar;

    public AppDelegate(@NonNull Context context) {
        this.mModules = new ManifestParser(context).parse();
        // Each module appends to all three lists here, so they are complete before
        // attachBaseContext, the first forwarded callback.
        for (ConfigModule module : mModules) {
            module.injectAppLifecycle(context, mAppLifecycles);
            module.injectActivityLifecycle(context, mActivityLifecycles);
            module.injectFragmentLifecycle(context, mFragmentLifecycles);
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.attachBaseContext(base);
        }
    }

    @Override
    public void onCreate(Application application) {
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        for (ConfigModule module : mModules) {
            // All modules edit one shared builder in turn, and it is built once afterwards.
            module.applyOptions(application, builder);
        }
        mAppComponent = DaggerAppComponent.builder()
                .application(application)
                .globalConfigModule(builder.build())
                .build();
        // Runs after the component exists and before any module callback is registered.
        AppManager.getAppManager().init(application);

        for (Application.ActivityLifecycleCallbacks lifecycle : mActivityLifecycles) {
            application.registerActivityLifecycleCallbacks(lifecycle);
        }
        mFragmentLifecycleRegistrar = new FragmentLifecycleRegistrar(mFragmentLifecycles);
        // One registrar serves all fragment callbacks, attaching them as each activity is created.
        application.registerActivityLifecycleCallbacks(mFragmentLifecycleRegistrar);

        // Runs last, so a module's onCreate can already get the component.
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onCreate(application);
        }
    }

    @Override
    public void onTerminate(Application application) {
        for (Application.ActivityLifecycleCallbacks lifecycle : mActivityLifecycles) {
            application.unregisterActivityLifecycleCallbacks(lifecycle);
        }
        // Checked because onTerminate may come without a prior onCreate.
        if (mFragmentLifecycleRegistrar != null) {
            application.unregisterActivityLifecycleCallbacks(mFragmentLifecycleRegistrar);
        }
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onTerminate(application);
        }
        // From here getAppComponent returns null.
        this.mAppComponent = null;
    }

    /**
     * Only valid between onCreate and onTerminate.
     */
    @NonNull
    @Override
    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    /**
     * Registers the ConfigModules' fragment callbacks with the fragment manager of each
     * FragmentActivity when it is created, child fragments included.
     */
    private static class FragmentLifecycleRegistrar implements Application.ActivityLifecycleCallbacks {
        private final List<FragmentManager.FragmentLifecycleCallbacks> mFragmentLifecycles;

        FragmentLifecycleRegistrar(List<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecycles) {
            // The delegate's list is held, not copied, so later additions to it are registered
            // too.
            this.mFragmentLifecycles = fragmentLifecycles;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Other activities get no fragment callbacks, and only the support fragment manager is
            // used.
            if (activity instanceof FragmentActivity) {
                FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                for (FragmentManager.FragmentLifecycleCallbacks lifecycle : mFragmentLifecycles) {
                    fragmentManager.registerFragmentLifecycleCallbacks(lifecycle, true);
                }
            }
        }

        /**
         * Only creation needs work; the other callbacks do nothing.
         */
        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
