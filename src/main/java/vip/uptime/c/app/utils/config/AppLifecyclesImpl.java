/*
 * Application-level hooks. On create, it plants a Timber debug tree, registers a LogPrinter
 * adapter that rejects every log, and turns on ButterKnife debug logging. The attach and terminate
 * hooks do nothing.
 */
package vip.uptime.c.app.utils.config;

import android.app.Application;
import android.content.Context;

import butterknife.ButterKnife;

import com.logger.core.LogAdapter;
import com.logger.core.LogPrinter;

import timber.log.Timber;

import vip.uptime.core.base.delegate.AppLifecycles;

public class AppLifecyclesImpl implements AppLifecycles {

    @Override
    public void attachBaseContext(Context base) {
    }

    @Override
    public void onCreate(Application application) {
        // DebugTree tags each Timber message with the name of the calling class.
        Timber.plant(new Timber.DebugTree());

        // register a log adapter that suppresses all output
        LogPrinter.addAdapter(new LogAdapter() {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return false;
            }
        });

        // ButterKnife's debug mode logs its binding lookups.
        ButterKnife.setDebug(true);
    }

    @Override
    public void onTerminate(Application application) {

    }
}
