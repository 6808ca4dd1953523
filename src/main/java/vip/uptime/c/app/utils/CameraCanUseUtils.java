package vip.uptime.c.app.utils;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.Settings;

/**
 * Camera checks: whether the camera can really be opened (some systems report the permission as
 * granted yet refuse the camera), and a way to the app's settings page to grant it.
 */
public class CameraCanUseUtils {

    /**
     * Opens and releases the default camera; false when it cannot be opened.
     */
    public static boolean isCameraCanUse() {
        Camera camera = null;
        try {
            camera = Camera.open();
            // Reading the parameters fails on systems that hand out a camera they then block.
            camera.getParameters();
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            if (camera != null) {
                camera.release();
            }
        }
    }

    /**
     * Opens the system's details page of this app, where its permissions can be granted.
     */
    public static void toAppDetailSettingIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
