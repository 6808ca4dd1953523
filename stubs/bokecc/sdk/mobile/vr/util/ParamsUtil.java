/*
 * Stand-in for the BokeCC demo's ParamsUtil: formatting helpers.
 */
package bokecc.sdk.mobile.vr.util;

import java.util.Locale;

public class ParamsUtil {

    /**
     * Milliseconds as "mm:ss", e.g. 125000 -> "02:05".
     */
    public static String millsecondsToMinuteSecondStr(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
