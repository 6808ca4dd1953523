/*
 * Stand-in for the Umeng analytics SDK's MobclickAgent. The served SDK's classes carry no stack
 * map frames, so the JVM under Robolectric refuses to load them, and it reports to the vendor's
 * servers; this plain stand-in only keeps the settings the app makes.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public enum EScenarioType { E_UM_NORMAL }

    private static EScenarioType scenarioType;
    private static boolean catchUncaughtExceptions = true;

    public static void setScenarioType(Context context, EScenarioType type) {
        scenarioType = type;
    }

    public static void setCatchUncaughtExceptions(boolean enabled) {
        catchUncaughtExceptions = enabled;
    }
}
