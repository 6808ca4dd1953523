/*
 * Reads facts about the device and the running app, and opens or closes the soft keyboard for a
 * view. The version code and name share one private package lookup that yields null when the
 * package manager does not know the app's own package name, and their callers turn that into 0 or
 * an empty string. Each keyboard helper gets the input method service from the given context on
 * every call.
 */
package vip.uptime.core.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.List;

/**
 * Device facts (status bar height, app version) and the soft keyboard.
 */
public final class DeviceUtils {

    /**
     * The class only holds static helpers, so it is never instantiated.
     */
    private DeviceUtils() {
    }

    /**
     * The system's status bar height in pixels, 0 when the system does not define one.
     */
    public static int getStatusBarHeight(Context context) {
        // The dimension is looked up by name in the framework's android package at run time, and a
        // missing resource gives id 0, so only a positive id is read.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // A failed lookup gives version code 0.
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // A failed lookup gives an empty name rather than null.
        return info == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 ask for the basic package record only, and a NameNotFoundException becomes
            // null.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static void showSoftKeyboard(Context context, View view) {
        // Focus is requested first because the input method serves the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding works through the window token of the view, with no extra flags.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideSoftKeyboard(Context context, List<View> views) {
        // Views are handled in list order, and an empty list does nothing.
        for (View view : views) {
            hideSoftKeyboard(context, view);
        }
    }
}
