/*
 * Stand-in for the Umeng push SDK's PushAgent (the served SDK can't load under Robolectric, see
 * MobclickAgent's stand-in, and needs the vendor's push servers). Registration answers on the main
 * thread with a device token made from the install; a tapped notification reaches the app through
 * the handler it set, which the host (a test) takes from getNotificationClickHandler.
 */
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

public class PushAgent {
    private static PushAgent instance;

    private final Context context;
    private UmengNotificationClickHandler notificationClickHandler;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent(context);
        return instance;
    }

    public void register(final IUmengRegisterCallback callback) {
        final String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onSuccess(context.getPackageName() + ":" + (androidId == null ? "device" : androidId)));
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }
}
