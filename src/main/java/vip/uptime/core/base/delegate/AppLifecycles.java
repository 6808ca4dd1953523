package vip.uptime.core.base.delegate;

import android.app.Application;
import android.content.Context;

/**
 * The Application callbacks that the Application forwards to its delegate and that each
 * ConfigModule can add to.
 */
public interface AppLifecycles {
    void attachBaseContext(Context base);

    void onCreate(Application application);

    void onTerminate(Application application);
}
