package vip.uptime.core.integration;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.EventMssage;

/**
 * Keeps the stack of open activities (filled by ActivityLifecycleCallbacksImpl) and receives the
 * app-wide messages posted with post(EventMssage).
 */
public final class AppManager {
    /**
     * what of a message whose obj is the network error text to show.
     */
    private static final int SHOW_NETWORK_ERROR = 5005;

    private static volatile AppManager sAppManager;

    private Application mApplication;
    private final List<Activity> mActivityList = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (sAppManager == null) {
            synchronized (AppManager.class) {
                if (sAppManager == null) {
                    sAppManager = new AppManager();
                }
            }
        }
        return sAppManager;
    }

    /**
     * Called once by the delegate when the application is created; from then on posted messages
     * are received here.
     */
    public AppManager init(Application application) {
        this.mApplication = application;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return this;
    }

    /**
     * Posts a message to every subscriber of EventMssage, this manager included.
     */
    public static void post(EventMssage message) {
        EventBus.getDefault().post(message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(EventMssage message) {
        if (message.what == SHOW_NETWORK_ERROR && message.obj != null && mApplication != null) {
            AppUtils.makeText(mApplication, String.valueOf(message.obj));
        }
    }

    public synchronized void addActivity(Activity activity) {
        if (!mActivityList.contains(activity)) {
            mActivityList.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        mActivityList.remove(activity);
    }

    /**
     * Finishes every open activity.
     */
    public synchronized void killAll() {
        for (Activity activity : new ArrayList<>(mActivityList)) {
            activity.finish();
        }
        mActivityList.clear();
    }
}
