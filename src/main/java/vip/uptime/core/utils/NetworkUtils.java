package vip.uptime.core.utils;

import android.content.Context;

/**
 * The same network check as NetworkUtil, under the name BaseObserver uses.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtil.isNetworkAvailable(context);
    }
}
