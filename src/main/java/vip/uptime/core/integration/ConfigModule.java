package vip.uptime.core.integration;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import java.util.List;

import vip.uptime.core.base.delegate.AppLifecycles;
import vip.uptime.core.di.module.GlobalConfigModule;

/**
 * The app's configuration of the framework. An implementation is named in the manifest by a
 * meta-data element of the application whose name is the class and whose value is "ConfigModule".
 */
public interface ConfigModule {

    /**
     * Sets the global options (base URL, HTTP handler, Gson and OkHttp settings).
     */
    void applyOptions(Context context, GlobalConfigModule.Builder builder);

    void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles);

    void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles);

    void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles);
}
