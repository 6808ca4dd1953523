/*
 * Holds a database path, an initially empty list of registered names and static appid and ft_key
 * strings; the shown code only sets these fields.
 */
package vip.uptime.c.app.utils;

import java.util.ArrayList;
import java.util.List;

public class FaceDBUtils {
    public static String appid = "YOUR_APP_ID";
    public static String ft_key = "YOUR_FT_KEY";
    private final String TAG = this.getClass().toString();
    String mDBPath;
    List<FaceRegist> mRegister;
    boolean mUpgrade;

    public FaceDBUtils(String path) {
        mDBPath = path;
        mRegister = new ArrayList<>();
        mUpgrade = false;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing FaceDBUtils and holds
     * just one name.
     */
    class FaceRegist {
        String mName;

        public FaceRegist(String name) {
            mName = name;
        }
    }
}
